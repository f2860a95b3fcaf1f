/*
 * Request body that wraps one Data object under a data field. That object holds a language type, a
 * token and a resource id, all as strings.
 */
package com.app.chiry.Request;

public class AddBookmarkRequest {
    Data data;
    public AddBookmarkRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String resourceId;
        public Data(String langType, String token, String resourceId) {
            this.langType = langType;
            this.token = token;
            this.resourceId = resourceId;
        }
    }
}
