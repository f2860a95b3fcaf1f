/*
 * Carries a title and description with the language type and token; here the outer data field is
 * private and the Data fields are public, unlike most sibling requests.
 */
package com.app.chiry.Request;

public class SetTickeRequest {

    private Data data;

    public SetTickeRequest(Data data){
        this.data = data;
    }

    public static class Data {

        public Data(String langType, String token, String title, String description) {
            this.langType = langType;
            this.token = token;
            this.title = title;
            this.description = description;
        }

        public String langType;
        public String token;
        public String title;
        public String description;
    }
}
