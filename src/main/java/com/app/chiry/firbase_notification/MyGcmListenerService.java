/*
 * Receives Firebase push messages, parses their JSON payload, and turns it into a system
 * notification or, for an incoming video call while an activity is visible, straight into the call
 * screen. handleIntent first asks ForegroundCheckTask whether the app process is in the foreground
 * and blocks until it answers. It then fills the shared response, title and message fields that
 * pushNotification reads afterwards, so pushNotification only works after handleIntent has set
 * them. pushNotification picks a target activity stack from the message category and posts a
 * full-screen call notification on the channel from createChannel for video calls. Otherwise it
 * posts one regular notification whose channel and builder depend on the API level, and none for
 * chat messages while the app is in the foreground.
 */
package com.app.chiry.firbase_notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.chiry.R;
import com.app.chiry.Response.PushNotificationResponse;
import com.app.chiry.Ui.AddCardActivity;
import com.app.chiry.Ui.AppointmentDetailActivity;
import com.app.chiry.Ui.ChattingActivity;
import com.app.chiry.Ui.Chiry;
import com.app.chiry.Ui.DashboardActivity;
import com.app.chiry.Ui.DoctorProfileActivity;
import com.app.chiry.Ui.PaymentActivity;
import com.app.chiry.Ui.VideoActivity;
import com.app.chiry.chatModule.ChatWebSocket;
import com.app.chiry.Utils.Const;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Instance fields carry one message from handleIntent to pushNotification. The service keeps them
 * between messages, so a value the next message does not overwrite stays from the previous one,
 * such as foreGround after a failed check.
 */
public class MyGcmListenerService extends FirebaseMessagingService {
    /**
     * Set by the blocking foreground check in handleIntent and false at start. pushNotification
     * reads it both to decide whether to open the chat socket and to suppress chat notifications.
     */
    boolean foreGround = false;
    /**
     * notificationMsg and title feed the API 21 and later builders, while notificationTitle feeds
     * only the pre-Lollipop one. handleIntent overwrites all three from the payload before
     * pushNotification runs.
     */
    String notificationMsg = "M";
    String notificationTitle = "T";
    String title = "T";
    /**
     * Must hold a decimal integer string by the time a regular notification is built, because each
     * regular builder passes it through Integer.parseInt. For example "3" gives a count of 3,
     * while "" throws into handleIntent's catch and nothing is posted.
     */
    String badgeCount = "";
    private static final String TAG = "MyGcmListenerService";
    /**
     * This channel is only for incoming-call notifications and is created by createChannel.
     * Regular notifications use the separate id my_channel_01 in pushNotification.
     */
    private  String CHANNEL_ID = "chiry";
    private  String CHANNEL_NAME = "Chiry ";

    /**
     * Replaced by each parsed payload. pushNotification reads it directly rather than through
     * parameters.
     */
    PushNotificationResponse pushNotificationResponse=new PushNotificationResponse();

    /**
     * The refreshed token is only logged here; it is not stored or sent anywhere.
     */
    @Override
    public void onNewToken(String s) {
        Log.e(TAG,"Refreshed token received");

    }

    /**
     * Runs the whole pipeline: foreground check, payload parse, field fill, clearing of the app's
     * existing notifications, then pushNotification.
     */
    @Override
    public void handleIntent(Intent intent) {
        try {
            // execute runs isAppOnForeground on the AsyncTask background thread, and get blocks
            // this thread until it returns, so foreGround is current before pushNotification reads
            // it. On interruption or execution failure the previous value remains.
            foreGround =
                    new ForegroundCheckTask().execute(MyGcmListenerService.this).get();
            Log.e(TAG,"foreGround: " + foreGround);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.e(TAG,"payload received");
            try {
                // The whole message arrives as a JSON string under the "payload" extra. If the
                // extra is missing, Gson returns null and the next line throws. That, and any null
                // field further down, is logged by the catch below, and nothing is shown.
                String payload = bundle.getString("payload");
                Log.e("test-->", "onMessageReceived");
                pushNotificationResponse =  gson.fromJson(payload,PushNotificationResponse.class);
                // Both branches take the title and description from the message data. The category
                // is read again in pushNotification to choose the tap target.
                if(pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase(Const.chatMessage)) {
                    notificationTitle = pushNotificationResponse.getMessages().getMessageData().getTitle();
                    notificationMsg = pushNotificationResponse.getMessages().getMessageData().getDesc();
                    title = pushNotificationResponse.getMessages().getMessageData().getTitle();
                }
                else {
                    notificationTitle = pushNotificationResponse.getMessages().getMessageData().getTitle();
                    notificationMsg = pushNotificationResponse.getMessages().getMessageData().getDesc();
                    title = pushNotificationResponse.getMessages().getMessageData().getTitle();
                }

                // Clearing every notification of this app comes before building, so a later
                // failure such as a bad badge count leaves none shown. This also removes any
                // incoming-call notification still showing.
                NotificationManager manager = (NotificationManager)  getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancelAll();
                pushNotification();
            }
            catch (Exception p)
            {
                Log.e(TAG, "Failed to handle push payload", p);
            }
        }
    }

    /**
     * Builds the tap target's back stack from the category: DashboardActivity first, then the
     * category's activity, so Back from the target lands on the dashboard. Unmatched categories,
     * and a video call whose handling fails, leave the list empty.
     */
    public void pushNotification()
    {
          PendingIntent contentIntent;
        // Only notificationTitle gets the app-name fallback, and only the pre-Lollipop builder
        // reads it.
        if (notificationTitle==null){
            notificationTitle= getString(R.string.app_name);
        }
         badgeCount = "";
        List<Intent> intents = new ArrayList<>();

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        badgeCount =pushNotificationResponse.getMessages().getMessageData().getBadge();
        Log.e("bage count--------->", "pushNotification: "+badgeCount);

        // The chat socket is opened only when the app is in the background. In the foreground the
        // final check below posts no notification for chat either.
        if (pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase(Const.chatMessage)) {
            if(!foreGround)
            ChatWebSocket.OpenWebSocket(this);

            intents.add(new Intent(this, DashboardActivity.class));
            Intent chatIntent = new Intent(this,ChattingActivity.class);
            chatIntent.putExtra(ChattingActivity.USERID,pushNotificationResponse.getMessages().getMessageData().getSend_from());
            chatIntent.putExtra(ChattingActivity.USERNAME,pushNotificationResponse.getMessages().getMessageData().getReceiverName());
            chatIntent.putExtra(ChattingActivity.ISUSERMESSAGE,true);
            chatIntent.putExtra(ChattingActivity.FROMDETAIL,false);
            intents.add(chatIntent);
        }
        else if (pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("paymentfailed")  )
        {
            intents.add(new Intent(this, DashboardActivity.class));
            Intent appointmentIntent = new Intent(this, AddCardActivity.class);
            // The empty-string concatenation turns the model id into a String.
            // AppointmentDetailActivity below receives the id with its own type, so the two
            // activities read different extra types.
            appointmentIntent .putExtra( AddCardActivity.APPOINTMENTID, (""+pushNotificationResponse.getMessages().getMessageData().getModel_id()));
            appointmentIntent .putExtra( AddCardActivity.FROMNOTI,true);
            intents.add(appointmentIntent);
        }
        else if (pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("appointmentWithin1HourAsUser")   ||
                pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("appointmentWithin10MinutesAsUser")  ||
                pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("scheduleAppointmentForUser")   ||
                pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("rescheduleUserAppointmentAsUser")  ||
                pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("cancelledUserAppointmentAsUser")  ||
                pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("cancelUserAppointmentIfNotStart"))
        {
            intents.add(new Intent(this, DashboardActivity.class));
            Intent appointmentIntent = new Intent(this, AppointmentDetailActivity.class);
            appointmentIntent .putExtra( AppointmentDetailActivity.APPOINTMENTID,pushNotificationResponse.getMessages().getMessageData().getModel_id());
            intents.add(appointmentIntent);
        }
        else if(pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("followupAfterVisit1hourProviderProfile")   ||
                pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("nextVisitNotScheduledAfterCompletedAppointment")  )
        {
            intents.add(new Intent(this, DashboardActivity.class));
            Intent appointmentIntent = new Intent(this, DoctorProfileActivity.class);
            appointmentIntent.putExtra(DoctorProfileActivity.DOCTORID, ("" + pushNotificationResponse.getMessages().getMessageData().getModel_id()));
            intents.add(appointmentIntent);
        }
        else if(pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase("transactionSuccessForScheduleAppointment") )
        {
            intents.add(new Intent(this, DashboardActivity.class));
            // PaymentActivity is opened with no extras.
            Intent paymentIntent = new Intent(this, PaymentActivity.class);
            intents.add(paymentIntent);

        } else if (pushNotificationResponse.messages.getCategory().equalsIgnoreCase("videocall")){

            // The nested fields are read directly. A missing senderData or receiverData throws,
            // the catch below prints it, and the method goes on to the regular notification with
            // an empty tap-target list.
            try {
                Log.e("getNotification", "onMessageReceived video: " + pushNotificationResponse.messages.messageData.receiverData);
                String roomName = pushNotificationResponse.messages.messageData.room_name;
                String name =  pushNotificationResponse.messages.messageData.senderData.name;
                String image =  pushNotificationResponse.messages.messageData.senderData.image;
                String token =  pushNotificationResponse.messages.messageData.receiverData.access_token;

                // If one of the app's activities is visible, the call screen opens at once and no
                // notification is posted. Otherwise a heads-up call notification is built.
                if (Chiry.isActivityVisible()) {
                    Intent intent = new Intent(MyGcmListenerService.this, VideoActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // Service context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).putExtra("roomname", roomName).putExtra("username", name).putExtra("userimage", image).putExtra("token", token).putExtra("isIncoming",true);
                    startActivity(intent);
                    return;
                } else {
                    PendingIntent incomingCallPendingIntent;
                    // All three broadcasts go to HeadsUpNotificationActionReceiver and are told
                    // apart by CALL_RESPONSE_ACTION_KEY: CALL_ACTION for the full-screen tap,
                    // CALL_RECEIVE_ACTION to answer, CALL_CANCEL_ACTION to decline. Only the first
                    // two carry the call details.
                    Intent fullScreenIntent = new Intent(getApplicationContext(), HeadsUpNotificationActionReceiver.class);
                    fullScreenIntent.putExtra("CALL_RESPONSE_ACTION_KEY", "CALL_ACTION");
                    fullScreenIntent.putExtra("roomname",roomName);
                    fullScreenIntent.putExtra("username", name);
                    fullScreenIntent.putExtra("userimage", image);
                    fullScreenIntent.putExtra("token", token);
                    fullScreenIntent.putExtra("isIncomingAnswer", false);
                    fullScreenIntent.putExtra("isIncoming", true);

                    Intent answerIntent = new Intent(getApplicationContext(), HeadsUpNotificationActionReceiver.class);
                    answerIntent.putExtra("CALL_RESPONSE_ACTION_KEY", "CALL_RECEIVE_ACTION");
                    answerIntent.putExtra("roomname", roomName);
                    answerIntent.putExtra("username", name);
                    answerIntent.putExtra("userimage", image);
                    answerIntent.putExtra("token", token);
                    answerIntent.putExtra("isIncomingAnswer", true);
                    answerIntent.putExtra("isIncoming", false);
                    answerIntent.setAction("RECEIVE_CALL");

                    Intent declineIntent = new Intent(getApplicationContext(), HeadsUpNotificationActionReceiver.class);
                    declineIntent.putExtra("CALL_RESPONSE_ACTION_KEY", "CALL_CANCEL_ACTION");
                    declineIntent.setAction("CANCEL_CALL");
                    // The distinct request codes 1200, 1201 and 1202 keep three separate
                    // PendingIntents, so FLAG_UPDATE_CURRENT on one never rewrites the extras of
                    // another. FLAG_IMMUTABLE keeps their contents fixed once created.
                    incomingCallPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1200, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    PendingIntent recivePendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                            1201, answerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    PendingIntent declinePendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                            1202, declineIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // On API 26 and later the call channel must exist before posting, so it is
                    // created on every call. Recreating a channel with the same id leaves its
                    // sound and vibration as first set.
                    createChannel();

                    // The launcher icon is set first so the notification still has a large icon if
                    // the caller image below cannot be loaded. CATEGORY_CALL with a full-screen
                    // intent marks it as a call the system may show over other screens.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setContentText(name)
                            .setContentTitle("Incoming Video Call")
                            .setSmallIcon(R.drawable.noti_logo)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setCategory(NotificationCompat.CATEGORY_CALL)
                            .addAction(R.drawable.answer, "ANSWER", recivePendingIntent)
                            .addAction(R.drawable.decline, "DECLINE", declinePendingIntent)
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                    R.mipmap.ic_launcher))
                            .setAutoCancel(true)
                            .setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.mealiestormer))
                            .setFullScreenIntent(incomingCallPendingIntent, true);

                    try {
                        // The caller image is downloaded on the current thread. Any IOException,
                        // including a malformed address, keeps the launcher icon, and a stream
                        // that does not decode gives a null bitmap, which is ignored.
                        URL url = new URL(image);
                        try (InputStream in = url.openConnection().getInputStream()) {
                            Bitmap bmp = BitmapFactory.decodeStream(in);
                            if (bmp != null)
                                builder.setLargeIcon(bmp);
                        }
                    } catch(IOException e) {
                        System.out.println(e);
                    }
                    // The fixed id VideoActivity.CALL_NOTIFICATION_ID lets the call notification
                    // be updated or cancelled by id, unlike the random ids of regular
                    // notifications.
                    mNotificationManager.notify(VideoActivity.CALL_NOTIFICATION_ID, builder != null ? builder.build() : null);
                    // the call notification replaces the regular notification below
                    return;
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

       // Skipped only for a chat message while the app is in the foreground. Other categories that
       // reach this point post a notification, including unmatched ones with no tap target.
       if (!(foreGround && pushNotificationResponse.getMessages().getCategory().equalsIgnoreCase(Const.chatMessage))) {
            Intent[] intentArray = new Intent[intents.size()];
            intentArray = intents.toArray(intentArray);


            try {
                 // On tap, getActivities starts the whole array as a task stack with the last
                 // intent on top. Its request code is a fresh random draw, separate from the
                 // notification id drawn at post time. If creation throws, the notification is
                 // posted with no tap action.
                 contentIntent = PendingIntent.getActivities(this, getNotificationId(), intentArray, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }catch (Exception e){
                e.printStackTrace();
                contentIntent = null;
            }
            int color = getResources().getColor(R.color.primary);
            // On API 26 and later the channel my_channel_01 is created on every post, and the
            // notification is posted on it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                int importance = NotificationManager.IMPORTANCE_HIGH;

                String NOTIFICATION_CHANNEL_ID = "my_channel_01";

                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification Channel", importance);
                notificationChannel.setDescription(StringEscapeUtils.unescapeJava("Application Notifications"));
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // The values alternate off and on in milliseconds, starting with a pause: wait
                // 100, vibrate 200, wait 300, and so on through nine entries.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(notificationChannel);

                // unescapeJava turns escape sequences sent in the text, such as a backslash-n or a
                // backslash-u code, into real characters before display. The badge string becomes
                // the notification count through parseInt.
                Notification notification = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setAutoCancel(true)
                        .setContentTitle(StringEscapeUtils.unescapeJava(title))
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setContentText(StringEscapeUtils.unescapeJava(notificationMsg + ""))
                        .setSmallIcon(R.drawable.noti_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                R.mipmap.ic_launcher))
                        .setContentIntent(contentIntent)
                        .setColor(color)
                        .setChannelId(NOTIFICATION_CHANNEL_ID)
                        .setNumber(Integer.parseInt(badgeCount))
                        .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                        .build();


                // Each post draws a new random id, so notifications rarely replace one another by
                // id. Older ones are removed by the cancelAll in handleIntent.
                mNotificationManager.notify(getNotificationId(), notification);


            }



            // Below API 21 the compat builder is used, and up to API 25 the platform builder with a
            // large icon and badge icon type. From API 26 on only the channel notification is posted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Only this builder uses notificationTitle, with its app-name fallback, and shows
                // title in the expanded big-text style.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(StringEscapeUtils.unescapeJava(notificationTitle))
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(title + ""))
                        .setAutoCancel(true)
                        .setContentText(StringEscapeUtils.unescapeJava(notificationMsg + ""))
                        .setColor(color)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setNumber(Integer.parseInt(badgeCount));
                Notification notification = mBuilder.build();
                mNotificationManager.notify(getNotificationId(), notification);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // API 21 to 25 use the platform builder without a channel, with the same title,
                // text, badge and tap target as the channel notification.
                Notification notification = new Notification.Builder(this)
                        .setAutoCancel(true)
                        .setContentTitle(StringEscapeUtils.unescapeJava(title))
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setContentText(StringEscapeUtils.unescapeJava(notificationMsg + ""))
                        .setSmallIcon(R.drawable.noti_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                R.mipmap.ic_launcher))
                        .setNumber(Integer.parseInt(badgeCount))
                        .setContentIntent(contentIntent)
                        .setColor(color)
                        .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                        .build();
                mNotificationManager.notify(getNotificationId(), notification);
            }

        }
    }


    /**
     * A non-static inner AsyncTask, used only through its blocking get in handleIntent. It takes
     * one Context and checks against that context's application context.
     */
    public class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        /**
         * Returns true only when a running process named exactly like the package has foreground
         * importance. For example, a process at IMPORTANCE_VISIBLE, or a secondary process whose
         * name has a colon suffix, does not count. A null process list is treated as background.
         */
        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }
    /**
     * Left empty because handleIntent here never calls the superclass, so messages are processed
     * there instead.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }

    /**
     * nextInt(9000) gives 0 to 8999, so ids fall in 100 to 9099. Each call is an independent draw,
     * so the PendingIntent request code and the notification id for one message are usually
     * different.
     */
    private static int getNotificationId() {
        return new Random().nextInt(9000) + 100;
    }

    public void createChannel() {
        // Does nothing below API 26, where channels do not exist; there the sound set on the call
        // builder applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel callInvitechannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            callInvitechannel.setDescription("Call Notifications");
            callInvitechannel.enableVibration(true);
            callInvitechannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // Ring stream and ringtone usage make the channel's sound play as a
            // ringtone rather than as a notification chime.
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();

            // The channel sound is the app's raw resource mealiestormer, addressed by an
            // android.resource URI. The call builder sets the same URI for devices below API 26.
            callInvitechannel.setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.mealiestormer), attributes);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // requireNonNull throws a NullPointerException if the notification service is
            // unavailable, rather than calling a method on null.
            Objects.requireNonNull(notificationManager).createNotificationChannel(callInvitechannel);
        }
    }
}
