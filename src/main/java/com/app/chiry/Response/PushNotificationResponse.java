/*
 * Models a push notification payload. messages carries the unread count, a category and a
 * messageData object, which names both parties through SenderData and ReceiverData. Every field is
 * public, and every nested class is a non-static inner class. Building one by hand therefore needs
 * an enclosing PushNotificationResponse instance.
 */
package com.app.chiry.Response;

public class PushNotificationResponse {
    public Messages messages;

    public Messages getMessages() {return messages;}

    public class Messages{
        public String unread, category;
        public MessageData messageData;

        public String getUnread() {return unread;}
        public String getCategory() {return category;}
        public MessageData getMessageData() {return messageData;}
    }
    public class MessageData{
        /**
         * With a name-based mapper, the snake_case names must match the payload keys. badge and
         * amount stay strings.
         */
        public String   badge, amount, send_from, send_to, room_name, model,desc;
        /**
         * The only int field. When the key is missing it defaults to 0 rather than null, so a real
         * 0 cannot be told apart from an absent value.
         */
        public int model_id;
        public String title;
        public ReceiverData receiverData;
        public SenderData senderData;
        public String receiverName;

        public String getBadge() {return badge;}
        public String getReceiverName() {return receiverName;}
        public String getRoom_name() {return room_name;}
        public String getSend_from() {return send_from;}
        public String getSend_to() {return send_to;}
        public String getAmount() {return amount;}
        public String getModel() {return model;}
        public int getModel_id() {return model_id;}
        public String getTitle() {return title;}
        public String getDesc() {return desc;}
        public SenderData getSenderData(){ return senderData;}
        public ReceiverData getReceiverData(){ return receiverData;}
    }
    public class SenderData {
        /**
         * SenderData and ReceiverData declare the same four fields but are separate types, so code
         * written for one does not accept the other.
         */
        public String id, name, image, access_token;

        public String getAccess_token() {return access_token;}
        public String getImage() {return image;}
        public String getName() {return name;}
        public String getId() {return id;}
    }
    public class ReceiverData{
        public String id, name, image, access_token;

        public String getAccess_token() {return access_token;}
        public String getImage() {return image;}
        public String getName() {return name;}
        public String getId() {return id;}
    }
}
