/*
 * Request body that wraps a Data object with the language type, token, search and limit as strings
 * and page as an int, in the same layout as CouponRequest.
 */
package com.app.chiry.Request;

public class LanguageListRequest {
    Data data;

    public LanguageListRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String search;
        String limit;
        int page;

        public Data(String langType, String token, String search, String limit, int page) {
            this.langType = langType;
            this.token = token;
            this.search = search;
            this.limit = limit;
            this.page = page;
            this.page = page;
        }
    }
}
