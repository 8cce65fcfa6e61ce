/*
 * Turns incoming Firebase data messages into system notifications that open SplashActivity.
 * onMessageReceived logs the sender and payload, takes the title and body from the data map, and
 * replaces each "**" marker with a resource string. It then posts the result through the
 * two-argument sendNotification. A second sendNotification builds a big-picture notification from
 * a Bitmap, which getBitmapfromUrl can download.
 */
package com.data.sathi.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.data.sathi.R;
import com.data.sathi.activities.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
     Bitmap bitmap;

    private int getNotificationIcon() {
        boolean whiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return whiteIcon ? R.drawable.logo_round_shape : R.drawable.logo_round_shape;
    }


    /**
     * Uses fixed id 0 and request code 0, so each call replaces the notification an earlier call
     * posted, and FLAG_ONE_SHOT lets its PendingIntent fire only once. The image serves as both
     * the large icon and the expanded picture, and another reaches SplashActivity as the
     * AnotherActivity extra.
     */
    private void sendNotification(String body,Bitmap image,String another) {
        Intent like = new Intent(this, SplashActivity.class);
        like.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        like.putExtra("AnotherActivity", another);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, like, PendingIntent.FLAG_ONE_SHOT);


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setLargeIcon(image)
                        .setSmallIcon(R.drawable.logo_round_shape)
                       .setContentTitle(body)
                       .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(contentIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Posts a separate notification on each call, keyed by the current time in milliseconds cast
     * to int; the cast keeps only the low 32 bits, so the id can be negative. Tapping it opens
     * SplashActivity with the message as the body extra. NEW_TASK is set because the intent is
     * started from the application context, outside any activity.
     */
    private void sendNotification(String title,String messageBody) {
        int notificationId = (int) System.currentTimeMillis();

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.putExtra("body", messageBody);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The notification id is also the request code, so each notification keeps its own
        // PendingIntent and delivers its own body extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSmallIcon(getNotificationIcon())
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Downloads over a blocking connection, so it has to run off the main thread, where Android
     * throws NetworkOnMainThreadException. Returns null on any exception, and also when
     * decodeStream cannot decode the data. The finally block disconnects whether or not decoding
     * succeeded.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            return myBitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Logging only; the data map is read again below whether or not it is empty.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // A notification payload is logged but never shown; only the data map feeds the
        // notification below.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }


           // A missing title or body key gives null, which stays null. The checks below only guard
           // the replace calls, and sendNotification still runs with the null values.
           String title = remoteMessage.getData().get("title");
            String body=remoteMessage.getData().get("body");
        if (title != null) {
            // Every "**" is replaced with the re string resource, e.g. a title "**50 bonus" gets
            // that string in front of 50.
            title = title.replace("**", getString(R.string.re));
        }
        if (body != null) {
            body = body.replace("**", getString(R.string.re));
        }


            sendNotification(title,body);


    }




}
