/*
 * Request body that wraps a Data object with a language type, a token, an int page and a string
 * limit, in that constructor order.
 */
package com.app.chiry.Request;

public class NotificationListRequest {
    Data data;

    public NotificationListRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        int page;
        String limit;

        public Data(String langType, String token, int page, String limit) {
            this.langType = langType;
            this.token = token;
            this.page = page;
            this.limit = limit;
        }
    }
}
