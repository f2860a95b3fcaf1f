/*
 * Wraps one resource's full record in a Data object under the usual status and message; every
 * field is text, including the bookmark flag, so flags are compared as strings rather than read as
 * booleans.
 */
package com.app.chiry.Response;

/**
 * One resource (blog) in full.
 */
public class GetBlogDetailsResponse {

    String status;
    String message;
    Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * description is HTML; isBookmark is "1" when the user has bookmarked it.
         */
        String categoryName, title, createdDate, description, imageUrl, isBookmark, sharingLink;

        public String getCategoryName() {return categoryName;}
        public String getTitle() {return title;}
        public String getCreatedDate() {return createdDate;}
        public String getDescription() {return description;}
        public String getImageUrl() {return imageUrl;}
        /**
         * Null if the key is absent, so compare with "1".equals(...) to avoid a
         * NullPointerException.
         */
        public String getIsBookmark() {return isBookmark;}
        public String getSharingLink() {return sharingLink;}
    }
}
