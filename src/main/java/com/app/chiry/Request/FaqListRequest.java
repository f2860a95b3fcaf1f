/*
 * Request body that wraps a Data object for a paged list. The language type, token, search, limit
 * and type are strings, and page is held as an int. The constructor takes page before type.
 */
package com.app.chiry.Request;

public class FaqListRequest {
    Data data;

    public FaqListRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String search;
        String limit;
        int page;
        String type;

        public Data(String langType, String token, String search, String limit, int page, String type) {
            this.langType = langType;
            this.token = token;
            this.search = search;
            this.limit = limit;
            this.page = page;
            this.page = page;
            this.type = type;
        }
    }
}
