/*
 * Holds one page of a chat conversation: the message list in data, the page count in total_page
 * and a summary of the conversation in group. There are no setters or constructors, so every field
 * stays null unless a reflective JSON mapper such as Gson fills it. Some extra objects inside a
 * message are kept as untyped JsonElement trees. Three nested classes declare string fields that a
 * caller can map those trees onto.
 */
package com.app.chiry.Response;

import com.google.gson.JsonElement;

import java.util.List;

public class PersonalChatResponse {

    /**
     * One entry per message on this page. It has no initializer, so it stays null when the payload
     * omits the key; check it before iterating.
     */
    private List<Data> data;
    /**
     * Holds the page count as text. With a name-based mapper the underscore spelling must match
     * the payload key exactly. Callers parse the value and must handle missing or non-numeric
     * text.
     */
    private String total_page;
    /**
     * A single summary object for the conversation, not a list, typed as the inner class Group.
     */
    private Group group;

    public List<Data> getData() {return data;
    }
    public String getTotal_page() {return total_page;
    }
    public Group getGroup() {return group;
    }
    /**
     * Static nested class, so a mapper can create it without an enclosing PersonalChatResponse
     * instance.
     */
    public static class Data {

        private String date;
        private String time;
        /**
         * Public, unlike the other fields. Typed as JsonElement so the sub-object is kept as a raw
         * JSON tree whatever its shape. It may be null, JsonNull, an object or another JSON value,
         * so test which kind it is before reading members. The same applies to the two fields
         * below.
         */
        public JsonElement freeConsultDoctorData;
        public JsonElement freeConsultUserData;
        public JsonElement referProviderData;
        private String id;
        private String message;
        /**
         * Message kind as raw text. No set of allowed values is declared here, so any branching on
         * it happens in the code that reads it.
         */
        private String type;
        private String groupId;
        private String sender;
        private String createdDate;
        private String status;
        /**
         * Read state is kept as a string rather than a boolean, so any check against it is a text
         * comparison.
         */
        private String readStatus;
        private String senderName;
        private String senderImage;

        public String getDate() {return date;}
        public String getTime() {return time;}
        public JsonElement getFreeConsultDoctorData() {return freeConsultDoctorData;}
        public JsonElement getFreeConsultUserData() {return freeConsultUserData;}
        public JsonElement getReferProviderData() {return referProviderData;}
        public String getId() {return id;}
        public String getMessage() {return message;}
        public String getType() {return type;}
        public String getGroupId() {return groupId;}
        public String getSender() {return sender;}
        public String getCreatedDate() {return createdDate;}
        public String getStatus() {return status; }
        public String getReadStatus() {return readStatus; }
        public String getSenderName() {return senderName; }
        public String getSenderImage() {return senderImage; }

        /**
         * Typed view whose fields are all strings, including the price, rating and experience
         * values. Because it is a non-static inner class, building one needs an enclosing Data
         * instance.
         */
        public class FreeConsultDoctorData{

            /**
             * Package-private fields with no setters, so values arrive only through reflective
             * mapping. ratingAverage and the three prices stay text that callers must parse.
             */
            String name,createdDate,userId,email,phone,birthdate,birthdateOriginal,profileimage,thumbprofileimage,ratingAverage;
            String professionNames,experienceYears,gender,bio,isFounder,virtualPrice,mobilePrice,onsitePrice,scheduled;


            public String getUserId() {return userId;}
            public String getName() {return name;}
            public String getEmail() {return email;}
            public String getPhone() {return phone;}
            public String getBio() {return bio;}
            public String getIsFounder() {return isFounder;}
            public String getVirtualPrice() {return virtualPrice;}
            public String getMobilePrice() {return mobilePrice;}
            public String getOnsitePrice() {return onsitePrice;}
            public String getGender() {return gender;}
            public String getCreatedDate() {return createdDate;}
            public String getBirthdate() {return birthdate;}
            public String getBirthdateOriginal() {return birthdateOriginal;}
            public String getProfileimage() {return profileimage;}
            public String getThumbprofileimage() {return thumbprofileimage;}
            public String getRatingAverage() {return ratingAverage;}
            public String getProfessionNames() {return professionNames;}
            public String getExperienceYears() {return experienceYears;}
            public String getScheduled() {return scheduled;}
        }

        /**
         * Has the same fields as FreeConsultDoctorData except ratingAverage, professionNames and
         * experienceYears. It is also a non-static inner class of Data.
         */
        public class FreeConsultUserData{
            String name,createdDate,userId,email,phone,birthdate,birthdateOriginal,profileimage,thumbprofileimage;
            String gender,bio,isFounder,virtualPrice,mobilePrice,onsitePrice,scheduled;


            public String getUserId() {return userId;}
            public String getName() {return name;}
            public String getEmail() {return email;}
            public String getPhone() {return phone;}
            public String getBio() {return bio;}
            public String getIsFounder() {return isFounder;}
            public String getVirtualPrice() {return virtualPrice;}
            public String getMobilePrice() {return mobilePrice;}
            public String getOnsitePrice() {return onsitePrice;}
            public String getGender() {return gender;}
            public String getCreatedDate() {return createdDate;}
            public String getBirthdate() {return birthdate;}
            public String getBirthdateOriginal() {return birthdateOriginal;}
            public String getProfileimage() {return profileimage;}
            public String getThumbprofileimage() {return thumbprofileimage;}
            public String getScheduled() {return scheduled;}

        }

        /**
         * Unlike the other two views, it adds nextAvailable and nextAvailablettt and has no phone,
         * gender, birthdateOriginal or scheduled field.
         */
        public class ReferProviderData{
            String name,createdDate,userId,experienceYears,email,birthdate,profileimage,thumbprofileimage,ratingAverage;
            String professionNames,nextAvailable,bio,isFounder,virtualPrice,mobilePrice,onsitePrice;
            /**
             * Mapped from its own key, independently of nextAvailable, so either one can be null
             * while the other is set.
             */
            String nextAvailablettt;


            public String getUserId() {return userId;}
            public String getName() {return name;}
            public String getEmail() {return email;}
            public String getBio() {return bio;}
            public String getIsFounder() {return isFounder;}
            public String getVirtualPrice() {return virtualPrice;}
            public String getMobilePrice() {return mobilePrice;}
            public String getOnsitePrice() {return onsitePrice;}
            public String getCreatedDate() {return createdDate;}
            public String getBirthdate() {return birthdate;}
            public String getProfileimage() {return profileimage;}
            public String getThumbprofileimage() {return thumbprofileimage;}
            public String getRatingAverage() {return ratingAverage;}
            public String getNextAvailable() {return nextAvailable;}
            public String getProfessionNames() {return professionNames;}
            public String getExperienceYears() {return experienceYears;}
            public String getNextAvailablettt() {return nextAvailablettt;}
        }

    }
    /**
     * A non-static inner class, unlike Data. It describes the conversation as a whole and carries
     * its own message, messageId, type, sender, messageStatus and messageDate, separate from the
     * entries in data.
     */
    public class Group {
        private String id;
        private String groupType;
        private String friendUserId;
        private String name;
        private String image;
        private String thumbImage;
        /**
         * The unread count is text; parse it before comparing it with zero.
         */
        private String unreadMessages;
        private String message;
        private String messageId;
        private String type;
        private String sender;
        private String messageStatus;
        private String messageDate;

        public String getId() {return id;}
        public String getGroupType() {return groupType;}
        public String getFriendUserId() {return friendUserId;}
        public String getName() {return name;}
        public String getImage() {return image;}
        public String getThumbImage() {return thumbImage;}
        public String getUnreadMessages() {return unreadMessages;}
        public String getMessage() {return message;}
        public String getType() {return type;}
        public String getMessageId() {return messageId;}
        public String getSender() {return sender;}
        public String getMessageStatus() {return messageStatus;}
        public String getMessageDate() {return messageDate;}
    }
}
