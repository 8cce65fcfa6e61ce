/*
 * Runs when the Firebase registration token changes: it reads the new token, saves it under
 * FCM_TOKEN, and stores IS_FCM_UPDATED as true in the shared UserPref file.
 */
package com.data.sathi.fcm;

import com.data.sathi.db.prefs.UserPref;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    private UserPref userPref;

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        userPref=new UserPref(this);
        userPref.storeUserData(UserPref.FCM_TOKEN,refreshedToken);
        userPref.storeUserData(UserPref.IS_FCM_UPDATED,true);

    }

}
