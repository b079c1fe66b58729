package kr.co.evvavel.ianchanlightstick;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kr.co.evvavel.ianchanlightstick.Utils.PreferenceManager;

/**
 * Receives the push notices: sets "onMessageReceived" and tells a showing MainActivity through the
 * local broadcast "firebaseMessaging", so its notice bell appears.
 */
public class AppFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        PreferenceManager.setInt(getApplicationContext(), "onMessageReceived", 1);
        Intent intent = new Intent("firebaseMessaging");
        if (remoteMessage.getNotification() != null) {
            intent.putExtra("Message", remoteMessage.getNotification().getBody());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
