/*
 * Request body that holds, under a private data field, a Data object with only a public language
 * type and a public token string.
 */
package com.app.chiry.Request;

public class GoogleCalenderRequest {

    private Data data;
    public GoogleCalenderRequest(Data data) {
        this.data = data;
    }

    public static class Data {
        public String langType;
        public String token;


        public Data(String langType,String token) {
            this.langType = langType;
            this.token = token;
        }
    }
}
