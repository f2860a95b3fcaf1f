/*
 * Wraps search text, a String limit and an int page with the language type and token in a Data
 * payload; because page is an int, it can never be null.
 */
package com.app.chiry.Request;

public class ProfessionalListRequest {

    public ProfessionalListRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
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
        }
    }
}
