/*
 * Holds one Room database named DataSathi, built lazily by getAppDatabase and handed out with its
 * offer and history DAOs.
 */
package com.data.sathi.db.local;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;
    public abstract OfferDao offerDao();

    public abstract HistoryDao historyDao();
    public static AppDatabase getAppDatabase(Context context) {

        if (INSTANCE == null){
            // The application context keeps the cached instance from holding an Activity, and
            // allowMainThreadQueries lets callers query on the UI thread.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,
                    "DataSathi")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
    public static void destroyInstance(){
        INSTANCE = null;
    }
}
