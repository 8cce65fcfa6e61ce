package com.data.sathi.db.local;

import android.arch.b.b.e;
import android.arch.b.b.f;
import android.content.Context;

public abstract class AppDatabase extends f {

    private static AppDatabase INSTANCE;
    public abstract OfferDao offerDao();

    public abstract HistoryDao historyDao();
    public static AppDatabase getAppDatabase(Context context) {

        // Built once and cached for the process; the application context is passed so the cached
        // instance never holds an Activity.
        if (INSTANCE == null){
            INSTANCE = (AppDatabase) e.a(context.getApplicationContext(),AppDatabase.class,
                    "DataSathi")
                    .a()
                    .b();
        }
        return INSTANCE;
    }
    public static void destroyInstance(){
        INSTANCE = null;
    }
}
