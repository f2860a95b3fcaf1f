/*
 * Handles the buttons of the incoming-call notification: the broadcast names an action, answering
 * opens VideoActivity with the call details copied across, and declining cancels the call
 * notification. Whenever the intent has extras, the notification shade is then collapsed and
 * HeadsUpNotificationService is stopped, which also removes its foreground notification.
 */
package com.app.chiry.firbase_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.app.chiry.Ui.VideoActivity;

/**
 * Handle interactions between user and heads-up notification including performing click-action
 */

public class HeadsUpNotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without extras is ignored entirely, leaving the tray and the service
        // untouched.
        if (intent != null && intent.getExtras() != null) {
            String action = intent.getStringExtra("CALL_RESPONSE_ACTION_KEY");
            // An unrecognised action does nothing inside performClickAction, yet the tray is still
            // closed and the service stopped below.
            if (action != null) {
                performClickAction(context, action, intent);
            }
            //This is used to close the notification tray
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade so the opened screen is
            // visible.
            context.sendBroadcast(it);
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
        }
    }

    private void performClickAction(Context context, String callResponseAction, Intent data) {
        // Sent by the service's ANSWER button and full-screen intent; that broadcast sets
        // isIncomingAnswer true but not isIncoming, so VideoActivity receives isIncoming as false.
        if (callResponseAction.equals("CALL_RECEIVE_ACTION")) {
            try {
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("roomname", data.getStringExtra("roomname"));
                intent.putExtra("username", data.getStringExtra("username"));
                intent.putExtra("userimage", data.getStringExtra("userimage"));
                intent.putExtra("token", data.getStringExtra("token"));
                intent.putExtra("isIncomingAnswer", data.getBooleanExtra("isIncomingAnswer", false));
                intent.putExtra("isIncoming", data.getBooleanExtra("isIncoming", false));
                // A receiver has no activity task of its own, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                //This is used to close the notification tray
                context.stopService(new Intent(context, HeadsUpNotificationService.class));
                Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.sendBroadcast(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (callResponseAction.equals("CALL_ACTION")) {
            try {
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("roomname", data.getStringExtra("roomname"));
                intent.putExtra("username", data.getStringExtra("username"));
                intent.putExtra("userimage", data.getStringExtra("userimage"));
                intent.putExtra("token", data.getStringExtra("token"));
                intent.putExtra("isIncomingAnswer", false);
                intent.putExtra("isIncoming", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                //This is used to close the notification tray
                context.stopService(new Intent(context, HeadsUpNotificationService.class));
                Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.sendBroadcast(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (callResponseAction.equals("CALL_CANCEL_ACTION")) {
            // Declining also takes down the ringing call notification MyGcmListenerService posted.
            NotificationManagerCompat.from(context).cancel(VideoActivity.CALL_NOTIFICATION_ID);
            // Stopping the service ends its foreground notification; the tray is collapsed and no
            // screen is opened.
            context.stopService(new Intent(context, HeadsUpNotificationService.class));
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(it);
        }
    }
}
