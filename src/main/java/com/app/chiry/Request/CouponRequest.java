/*
 * Request body that wraps a Data object with the language type, token, search and limit as
 * strings, while page is held as an int.
 */
package com.app.chiry.Request;

public class CouponRequest {
    Data data;

    public CouponRequest(Data data) {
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
