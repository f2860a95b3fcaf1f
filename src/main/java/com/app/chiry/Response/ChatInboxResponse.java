/*
 * One row of a chat inbox: the conversation's name and images, the last message with its type, id,
 * sender and date, an unread count, and online, request and admin flags.
 */
package com.app.chiry.Response;

public class ChatInboxResponse {

    /**
     * All fields are private strings with getters only, so they can be set only from outside by
     * reflection, such as a JSON parser. unreadMessages is text, so showing a numeric badge needs
     * parsing and a fallback for null.
     */
    private String groupType, name, image, thumbImage, unreadMessages, message, type, messageId,isOnline,isRequest,isAdmin,sender,messageDate,id,friendUserId;

    public String getId() {
        return id;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public String getName() {
        return name;
    }


    public String getIsOnline() {
        return isOnline;
    }

    public String getIsRequest() {
        return isRequest;
    }

    public String getIsAdmin() {
        return isAdmin;
    }


    public String getImage() {
        return image;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getUnreadMessages() {
        return unreadMessages;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSender() {
        return sender;
    }

    public String getMessageDate() {
        return messageDate;
    }

}
