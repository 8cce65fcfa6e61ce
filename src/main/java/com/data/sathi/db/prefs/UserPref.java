/*
 * Keeps one private SharedPreferences file as a key-value store for the signed-in user's data and
 * for settings fetched from the server. Callers pass one of the key constants to the typed store
 * overloads and the typed getters. Each getter returns a fixed default (false, an empty string or
 * zero) when the key is absent. The file handle sits in a static field that the constructor sets,
 * so every instance works on the same file once any one has been built.
 */
package com.data.sathi.db.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPref {
    /**
     * Name of the preference file; a different name would open an empty store and leave the old
     * values unread.
     */
    private static final String SP_NAME = "datadock";
    /**
     * A UserPref must be constructed before any method runs, because every method uses this shared
     * handle.
     */
    private static SharedPreferences userLocaldatabse;
    public static final String TOKEN = "TOKEN";
    public static final String LOGGED_IN = "LOGGED_IN";
    public static final String CREDIT = "CREDIT";
    public static final String EMAIL = "EMAIL";
    public static final String NAME = "NAME";
    public static final String PIC = "PIC";
    public static final String REDEEM_AMOUNT = "REDEEM_AMOUNT";
    public static final String LOGIN_WITH = "LOGIN_WITH";
    public static final String FCM_TOKEN="FCM_TOKEN";
    public static final String BANNER_ID="BANNER_ID";
    public static final String INTERSTITIAL_ID="INTERSTITIAL_ID";
    public static final String INTERSTITIAL_COUNT="INTERSTITIAL_COUNT";
    public static final String CURRENT_INTERSTITIAL_COUNT="CURRENT_INTERSTITIAL_COUNT";
    public static final String REDEEM_TERMS="REDEEM_TERMS";
    public static final String APP_LINK="APP_LINK";
    public static final String REFER_CODE="REFER_CODE";
    public static final String REFERED_CODE="REFERED_CODE";
    public static final String IS_REFERED="IS_REFERED";
    public static final String IS_LANG_SELECTED="IS_LANG_SELECTED";
    public static final String IS_FCM_UPDATED="IS_FCM_UPDATED";
    public static final String APP_VERSION="APP_VERSION";


    public static final int GOOGLE=0;
    public static final int FACEBOOK=1;

    public UserPref(Context context) {
        userLocaldatabse = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each overload opens its own editor and commits with apply(), which updates the in-memory
     * values at once and writes to disk in the background, so a read right after the call sees the
     * new value.
     */
    public void storeUserData(String index, String value) {
        SharedPreferences.Editor spEditor = userLocaldatabse.edit();
        spEditor.putString(index, value);
        spEditor.apply();
    }

    public void storeUserData(String index, int value) {
        SharedPreferences.Editor spEditor = userLocaldatabse.edit();
        spEditor.putInt(index,value);
        spEditor.apply();
    }

    public void storeUserData(String index,float value){
        SharedPreferences.Editor spEditor=userLocaldatabse.edit();
        spEditor.putFloat(index,value);
        spEditor.apply();
    }

    public void storeUserData(String index,boolean value){
        SharedPreferences.Editor spEditor=userLocaldatabse.edit();
        spEditor.putBoolean(index,value);
        spEditor.apply();
    }



    /**
     * An absent key reads as false.
     */
    public boolean getBoolean(String index){
        return userLocaldatabse.getBoolean(index,false);
    }

    /**
     * Reads any string key, whatever the name says; an absent key yields an empty string.
     */
    public String getLoggedInUser(String index) {
      return userLocaldatabse.getString(index,"");
    }

    /**
     * An absent key yields 0; a key stored as another type makes getInt throw ClassCastException.
     */
    public int getIntValueUser(String index) {
        return userLocaldatabse.getInt(index,0);
    }

    /**
     * Reads a long with 0 as the default; no store overload in this class writes longs.
     */
    public long getLongValueUser(String index){
        return userLocaldatabse.getLong(index,0);
    }

    public long getLong(String sp){
        return userLocaldatabse.getLong(sp,0);
    }

    /**
     * Removes every key, including the token and the login flag, in a single apply().
     */
    public void clearUserData() {
        SharedPreferences.Editor speditor = userLocaldatabse.edit();
        speditor.clear();
        speditor.apply();
    }



    public void setUserLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor spEditor = userLocaldatabse.edit();
        spEditor.putBoolean(LOGGED_IN, loggedIn);
        spEditor.apply();
    }

    /**
     * True only when LOGGED_IN was stored as true; an absent key counts as false.
     */
    public boolean getUserLoggedIn() {
        if (userLocaldatabse.getBoolean(LOGGED_IN, false) == false) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes the same TOKEN key that storeUserData(TOKEN, value) would write.
     */
    public void setToken(String token){
        SharedPreferences.Editor spEditor = userLocaldatabse.edit();
        spEditor.putString(TOKEN,token);
        spEditor.apply();
    }

    /**
     * Empty string when no token is stored; HomeFragment sends this value with its home-data
     * request.
     */
    public String getToken(){
        return userLocaldatabse.getString(TOKEN,"");
    }

}
