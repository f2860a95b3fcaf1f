/*
 * Requests a page of states for a country id, with a limit and search text plus the language type
 * and token; page and limit are Strings here, and the outer data field is private.
 */
package com.app.chiry.Request;

public class StateRequest {

    private Data data;

    public StateRequest(Data data){
        this.data = data;
    }

    public static class Data {
        String langType;
        String token;
        String countryId;
        String page;
        String limit;
        String search;

        public Data(String langType, String token, String countryId, String page, String limit, String search) {
            this.langType = langType;
            this.token = token;
            this.countryId = countryId;
            this.page = page;
            this.limit = limit;
            this.search = search;
        }
    }
}
