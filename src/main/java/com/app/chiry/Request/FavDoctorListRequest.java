/*
 * Request body that wraps a Data object with a language type, a token, page, limit and search, all
 * as strings. Here page comes before limit in the constructor.
 */
package com.app.chiry.Request;

public class FavDoctorListRequest {
    Data data;

    public FavDoctorListRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String page;
        String limit;
        String search;

        public Data(String langType, String token, String page, String limit, String search) {
            this.langType = langType;
            this.token = token;
            this.page = page;
            this.limit = limit;
            this.search = search;
        }
    }

}
