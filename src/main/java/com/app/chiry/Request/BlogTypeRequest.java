/*
 * Request body that wraps a Data object holding a language type, a token, a search string and
 * paging values. Page and limit are strings, not numbers.
 */
package com.app.chiry.Request;

public class BlogTypeRequest {
    Data data;
    public BlogTypeRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String search;
        String page;
        String limit;
        public Data(String langType, String token, String search,String page,String limit) {
            this.langType = langType;
            this.token = token;
            this.search = search;
            this.page = page;
            this.limit = limit;
        }
    }

}
