package com.app.chiry;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.app.chiry.Ui.AddCardActivity;
import com.app.chiry.Ui.AppointmentDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with a provider, the chat inbox, push notifications and incoming video calls. */
public class MessagingJobsTest extends AppTest {

    /** The seeded user on the dashboard. */
    private void dashboard() throws Exception {
        // waitFor runs the main looper in 50 ms slices, settling screens between them, until 1500
        // ms of wall-clock time have passed, so network replies can arrive before the dashboard is
        // checked.
        launchSignedIn(40.7128, -74.0060);
        device.waitFor(1500);
        assertScreen("== DashboardActivity ==");
    }

    /** The payload of the newest push the server logged (what FCM would deliver). */
    private String lastPush() {
        List<String> lines = server.store.logLines;
        // Walks the log from its newest line backwards, so the most recent push wins when several
        // were logged.
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith("PUSH to ")) {
                // Keeps everything after the first ": ", so for a line of the form "PUSH to X:
                // {json}" only "{json}" is returned.
                return lines.get(i).substring(lines.get(i).indexOf(": ") + 2);
            }
        }
        throw new AssertionError("no push logged");
    }

    private List<Notification> notifications() {
        // Unlike Device.posted, this list keeps notifications posted without a channel, so an
        // emptiness check here covers every notification the app posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private JsonArray messagesOfChat701() {
        return server.store.find("chats", "id", "701").getAsJsonArray("messages");
    }

    /** History, an older page, a text, a picture, the emoji keyboard, and the provider's reply. */
    @Test
    public void chatWithProvider() throws Exception {
        dashboard();
        device.tap("relativeMessage");
        device.waitFor(300);
        device.tap("card");
        device.waitFor(300);
        assertScreen("== ChattingActivity ==");
        // The screen text prints a list as "list of N", using the adapter's item count.
        assertScreen("recyclerMessageList: list of 10");
        assertScreen("leftMsg: How is your back feeling today?");

        device.pull("swipeRefreshLayout");
        device.waitFor(300);
        // Pulling calls the layout's refresh listener directly after scrolling to the first row;
        // two more rows mean 10 becomes 12.
        assertScreen("recyclerMessageList: list of 12");
        assertScreen("rightMsg: Hi Dr. Lopez, this is Sam.");

        device.type("etMsg", "Much better, thanks!");
        device.tap("imgSend");
        device.waitFor(300);
        assertScreen("rightMsg: Much better, thanks!");
        // An empty text field prints its hint in parentheses, so a value starting with "(" shows
        // the field was cleared after sending.
        assertScreen("etMsg: (");

        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        device.tap("imgAdd");
        // Picks the second entry of the framework's choice dialog; the app's resulting request
        // stays pending until device.pick answers it.
        device.row("android:select_dialog_listview", 1);
        device.pick(photo);
        device.waitFor(500);
        // The newest stored message of chat 701 is the one just uploaded; its message field names
        // the file the server saved under uploads.
        JsonObject sent = messagesOfChat701().get(messagesOfChat701().size() - 1).getAsJsonObject();
        assertEquals("2", sent.get("type").getAsString());
        assertTrue(new File(server.store.uploads, sent.get("message").getAsString()).isFile());
        device.tap("relativeRightImg");
        assertScreen("imgClosePhoto");
        device.tap("imgClosePhoto");

        device.tap("emojiIconImage");
        // "-- window --" is printed for any shown window other than the activity's own, here the
        // emoji keyboard.
        assertScreen("-- window --");
        device.tap("emojiIconImage");

        // Plays the provider's side through the server console; the reply must then show up on the
        // open chat screen.
        device.server("send 101 sam@example.com Glad to hear it, see you next week");
        device.waitFor(300);
        assertScreen("leftMsg: Glad to hear it, see you next week");
    }

    /** The conversation with its last message, time and unread count; search narrows; delete asks and removes. */
    @Test
    public void chatInbox() throws Exception {
        dashboard();
        device.tap("relativeMessage");
        device.waitFor(300);
        // A clickable group with an id is printed as its inner texts joined by " / " inside
        // brackets, so this checks name, last message, time, unread count and the delete label in
        // order.
        assertScreen("card: [Dr. Maya Lopez / How is your back feeling today? / an hour ago / 1 / Delete]");

        device.type("etSearch", "omar");
        device.tap("imgSearch");
        device.waitFor(300);
        assertScreen("recyclerChatList: list of 0");
        assertScreen("txtDataNotFound");
        device.type("etSearch", "maya");
        // enter fires the field's IME action, or DONE when none is set, so search is checked both
        // by the button and by the keyboard.
        device.enter("etSearch");
        device.waitFor(300);
        assertScreen("recyclerChatList: list of 1");

        device.tap("deleteImg");
        assertScreen("Are you sure want delete this chat?");
        // android:button1 is the dialog's positive button.
        device.tap("android:button1");
        device.waitFor(300);
        assertScreen("recyclerChatList: list of 0");
        assertScreen("txtDataNotFound");
    }

    /**
     * A provider's message while the app is in the background posts a notification whose
     * tap opens the chat; back on the inbox, it shows the new message.
     */
    @Test
    public void pushedChatMessageOpensTheChat() throws Exception {
        dashboard();
        device.tap("relativeMessage");
        device.waitFor(300);
        // Pausing the top screen makes push report the process as cached rather than foreground,
        // so the message must become a notification.
        device.home();
        device.server("send 101 sam@example.com Your exercise plan is ready");
        device.push(lastPush());
        assertScreen("notification: Dr. Maya Lopez - Your exercise plan is ready");
        // Opens the saved intent of the newest notification with a channel, as a real tap would.
        device.tapNotification();
        device.waitFor(300);
        assertScreen("== ChattingActivity ==");
        assertScreen("txtTitle: Dr. Maya Lopez");
        assertScreen("leftMsg: Your exercise plan is ready");
        // Going back resumes the inbox, which must now list the new message.
        device.back();
        device.waitFor(300);
        assertScreen("txtMsg: Your exercise plan is ready");
    }

    /** A call while the app is open rings on the call screen; answer joins the payload's room; mute; hang up. */
    @Test
    public void incomingVideoCall() throws Exception {
        dashboard();
        device.server("call 101 sam@example.com");
        // Read before delivery so the call screen's intent extras can be compared with the room
        // and token the payload carries.
        JsonObject data = JsonParser.parseString(lastPush()).getAsJsonObject().getAsJsonObject("messages").getAsJsonObject("messageData");
        // The dashboard is resumed here, so the push counts as foreground and the call screen
        // opens with no notification.
        device.push(lastPush());
        assertScreen("== VideoActivity ==");
        assertTrue("the call screen alone, no notification", notifications().isEmpty());
        assertScreen("txtUserNameInComing: Dr. Maya Lopez");
        assertEquals(data.get("room_name").getAsString(), device.current().getIntent().getStringExtra("roomname"));
        assertEquals(data.getAsJsonObject("receiverData").get("access_token").getAsString(), device.current().getIntent().getStringExtra("token"));

        device.tap("connect");
        // permission throws when nothing was requested, so this also checks that answering asks
        // for a permission.
        device.permission(true);
        device.waitFor(300);
        assertScreen("imgDisconnect");
        assertTrue("the caller's video shows", device.find("primary_video_view").isShown());
        device.tap("switchAudioAction");
        assertTrue(device.find("voiceImg").isShown());
        device.tap("switchCameraAction");
        device.tap("imgDisconnect");
        assertScreen("== DashboardActivity ==");
    }

    /** Rule: a message of only spaces is not sent; a chat opened from an appointment starts the conversation. */
    @Test
    public void emptyMessageIsNotSent() throws Exception {
        dashboard();
        device.tap("msgIcon");
        device.waitFor(300);
        assertScreen("txtTitle: Dr. Omar Said");
        assertScreen("recyclerMessageList: list of 0");
        // Remembers the log size so that only lines written after the blank send are searched for
        // a message request.
        int logged = server.store.logLines.size();
        device.type("etMsg", "   ");
        device.tap("imgSend");
        device.waitFor(300);
        // Joins just the new log lines and requires that none carries the message hook.
        assertFalse(String.join("\n", server.store.logLines.subList(logged, server.store.logLines.size())).contains("\"hookMethod\":\"message\""));
        assertScreen("recyclerMessageList: list of 0");

        device.type("etMsg", "Hello Dr. Said");
        device.tap("imgSend");
        device.waitFor(300);
        assertScreen("rightMsg: Hello Dr. Said");
    }

    /** Rule: pushes route by category (appointment, payment failure), the badge is the payload's, and a chat in the foreground posts nothing. */
    @Test
    public void pushRoutingByCategory() throws Exception {
        dashboard();
        server.store.notify("1", "scheduleAppointmentForUser", "502", "Appointment booked", "Your appointment is booked.");
        device.push(lastPush());
        // Takes the newest notification, whose number must equal the badge string in the payload
        // parsed as an int.
        Notification notification = notifications().get(notifications().size() - 1);
        assertEquals(Integer.parseInt(JsonParser.parseString(lastPush()).getAsJsonObject().getAsJsonObject("messages")
                .getAsJsonObject("messageData").get("badge").getAsString()), notification.number);
        device.tapNotification();
        assertScreen("== AppointmentDetailActivity ==");
        // The default of 0 makes a missing appointment id fail against 502.
        assertEquals(502, device.current().getIntent().getIntExtra(AppointmentDetailActivity.APPOINTMENTID, 0));
        device.back();

        server.store.notify("1", "paymentfailed", "502", "Payment failed", "Your payment could not be taken.");
        device.push(lastPush());
        device.tapNotification();
        assertScreen("== AddCardActivity ==");
        assertEquals("502", device.current().getIntent().getStringExtra(AddCardActivity.APPOINTMENTID));
        assertTrue(device.current().getIntent().getBooleanExtra(AddCardActivity.FROMNOTI, false));
        device.back();

        // A chat message while a screen is resumed: the service sees the foreground process.
        device.server("send 101 sam@example.com Are you there?");
        device.push(lastPush());
        // notifications() covers every notification, so the two posted earlier must also be gone
        // by this point.
        assertTrue(notifications().isEmpty());
    }

    /** Rule: the call notification's DECLINE ends the ringing; ANSWER joins the call; declining on the call screen ends it. */
    @Test
    public void declineEndsTheCall() throws Exception {
        dashboard();
        device.home();
        device.server("call 101 sam@example.com");
        device.push(lastPush());
        assertScreen("notification: Incoming Video Call - Dr. Maya Lopez");
        // Matches the button title case-insensitively and sends its pending intent; it throws when
        // the newest notification has no such button.
        device.tapNotification("DECLINE");
        assertTrue(notifications().isEmpty());
        assertScreen("== DashboardActivity ==");

        device.server("call 101 sam@example.com");
        device.push(lastPush());
        device.tapNotification("ANSWER");
        device.permission(true);
        device.waitFor(300);
        assertScreen("== VideoActivity ==");
        assertScreen("imgDisconnect");
        assertTrue(notifications().isEmpty());
        device.tap("imgDisconnect");

        device.server("call 101 sam@example.com");
        // The dashboard is resumed again, so this call rings on VideoActivity and is declined
        // there.
        device.push(lastPush());
        assertScreen("== VideoActivity ==");
        device.tap("disconnectInComing");
        assertScreen("== DashboardActivity ==");
    }
}
