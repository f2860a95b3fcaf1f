/*
 * Request body that wraps a Data object with a language type, a token, search, limit and page, all
 * strings. The constructor takes limit before page.
 */
package com.app.chiry.Request;

public class DosageRequest {
    Data data;

    public DosageRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String search;
        String limit;
        String page;

        public Data(String langType, String token, String search, String limit, String page) {
            this.langType = langType;
            this.token = token;
            this.search = search;
            this.limit = limit;
            this.page = page;
        }
    }
}
