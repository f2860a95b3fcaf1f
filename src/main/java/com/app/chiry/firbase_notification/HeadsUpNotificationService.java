/*
 * Foreground service that rings for an incoming call: it builds answer and decline broadcasts for
 * HeadsUpNotificationActionReceiver, makes sure the high-importance channel exists, then posts a
 * heads-up notification with sound, vibration and a full-screen intent. The caller's room, name,
 * image and token arrive as extras and are copied onto the answer broadcast. It keeps running
 * until the receiver stops it.
 */
package com.app.chiry.firbase_notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.app.chiry.R;
import com.app.chiry.Ui.VideoActivity;

import java.util.Objects;

public class HeadsUpNotificationService extends Service {

    /**
     * Shared by createChannel and the builder; once a channel with this id exists, Android keeps
     * its first sound and vibration settings.
     */
    private String CHANNEL_ID =
            "CiryChannel";
    private String CHANNEL_NAME =
            "Chiry Channel";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any exception while building or posting the notification is only printed, and
        // START_STICKY is still returned.
        try {
            //Receive Action Intent
            Intent receiveActionIntent = new Intent(getApplicationContext(), HeadsUpNotificationActionReceiver.class);
            receiveActionIntent.putExtra("CALL_RESPONSE_ACTION_KEY", "CALL_RECEIVE_ACTION");
            receiveActionIntent.putExtra("roomname", intent.getStringExtra("roomname"));
            receiveActionIntent.putExtra("username", intent.getStringExtra("username"));
            receiveActionIntent.putExtra("userimage", intent.getStringExtra("userimage"));
            receiveActionIntent.putExtra("token", intent.getStringExtra("token"));
            receiveActionIntent.putExtra("isIncomingAnswer", true);
            // Different request codes, 1200 and 1201, keep the two PendingIntents apart, since
            // extras alone do not distinguish them.
            receiveActionIntent.setAction("RECEIVE_CALL");
            //End call Intent
            Intent endCallIntent = new Intent(getApplicationContext(), HeadsUpNotificationActionReceiver.class);
            endCallIntent.putExtra("CALL_RESPONSE_ACTION_KEY", "CALL_CANCEL_ACTION");
            receiveActionIntent.putExtra("roomname", intent.getStringExtra("roomname"));
            receiveActionIntent.putExtra("username", intent.getStringExtra("username"));
            receiveActionIntent.putExtra("userimage", intent.getStringExtra("userimage"));
            receiveActionIntent.putExtra("token", intent.getStringExtra("token"));
            endCallIntent.setAction("CANCEL_CALL");
            //Make sure action will perform on broadcast by using getBroadcast
            PendingIntent receiveCallPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1200, receiveActionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent endCallPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1201, endCallIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // On API 26 and up the channel must exist before anything is posted to it.
            createChannel();

            // Priority, sound and vibration set here apply only below API 26; the full-screen
            // intent reuses the answer broadcast, so firing it takes the answer path.
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentText(intent.getStringExtra("username"))
                    .setContentTitle("Incoming Video Call")
                    .setSmallIcon(R.drawable.noti_logo)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .addAction(R.drawable.call_answer, "ANSWER", receiveCallPendingIntent)
                    .addAction(R.drawable.call_decline, "DECLINE", endCallPendingIntent)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.mealiestormer))
                    .setFullScreenIntent(receiveCallPendingIntent, true);

            // CALL_NOTIFICATION_ID is the same id the receiver cancels on decline.
            startForeground(VideoActivity.CALL_NOTIFICATION_ID, notification != null ? notification.build() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed, and it may then
        // be given a null intent.
        return START_STICKY;
    }

    public void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 this channel's importance, sound and vibration pattern take the place of
            // the builder's settings; high importance lets the call show as a heads-up.
            NotificationChannel callInviteChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            callInviteChannel.setDescription("Call Notifications");
            callInviteChannel.enableVibration(true);
            // Values alternate off and on durations in milliseconds, starting with a 100 ms wait.
            callInviteChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            Uri sound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.mealiestormer);
            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build();

            callInviteChannel.setSound(sound, att);

            NotificationManager notificationManager =
                    Objects.requireNonNull(getApplicationContext().getSystemService(NotificationManager.class));

            // Creating an already existing channel again leaves its sound and vibration unchanged,
            // so repeating this on each start adds no new channel.
            notificationManager.createNotificationChannel(callInviteChannel);
        }
    }
}
