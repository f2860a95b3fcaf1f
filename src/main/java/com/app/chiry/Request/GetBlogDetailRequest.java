/*
 * Request body whose data field holds a language type, a token and a resource id, the same shape
 * as AddBookmarkRequest.
 */
package com.app.chiry.Request;

public class GetBlogDetailRequest {
    Data data;
    public GetBlogDetailRequest(Data data) {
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
