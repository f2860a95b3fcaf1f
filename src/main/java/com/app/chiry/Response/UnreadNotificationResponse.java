/*
 * Reports a status, a message and two unread counts, one for chat messages and one for push
 * notifications, all as strings.
 */
package com.app.chiry.Response;

public class UnreadNotificationResponse {

    String status;
    String message;
    String unreadChatMsg;
    String unreadPushNoti;

    public String getStatus() {
        return status;
    }

    public String getUnreadPushNoti() {
        return unreadPushNoti;
    }

    public String getUnreadChatMsg() {
        return unreadChatMsg;
    }

    public String getMessage() {
        return message;
    }
}
