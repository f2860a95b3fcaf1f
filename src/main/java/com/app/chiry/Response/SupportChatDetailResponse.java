package com.app.chiry.Response;

/**
 * One message of a support ticket's conversation, as the socket sends it. forReply is "1" for a
 * message from support; replyType is "1" for text, anything else for an image in description.
 */
public class SupportChatDetailResponse {
    String description;
    String replyType;
    String forReply;
    String createdDate;

    public String getDescription() {
        return description;
    }

    public String getReplyType() {
        return replyType;
    }

    public String getForReply() {
        return forReply;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
