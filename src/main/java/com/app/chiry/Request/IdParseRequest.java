/*
 * Request body with a private data field whose Data holds a public language type, token and faqId.
 * The third constructor argument, named rating, is stored in faqId.
 */
package com.app.chiry.Request;

public class IdParseRequest {
    private Data data;
    public IdParseRequest(Data data) {
        this.data = data;
    }

    public static class Data {
        public String langType;
        public String token;
        public String faqId;

        public Data(String langType,String token,String rating) {
            this.langType = langType;
            this.token = token;
            this.faqId = rating;
        }
    }
}
