/*
 * Request body that wraps a Data object with a language type, a token, search, page and limit as
 * strings. Unlike in DosageRequest, page comes before limit.
 */
package com.app.chiry.Request;

public class GetGoalRequest {
    Data data;

    public GetGoalRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String search;
        String page;
        String limit;

        public Data(String langType, String token, String search, String page, String limit) {
            this.langType = langType;
            this.token = token;
            this.search = search;
            this.page = page;
            this.limit = limit;
        }
    }
}
