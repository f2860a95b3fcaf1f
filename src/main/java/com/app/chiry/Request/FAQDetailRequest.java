/*
 * Request body that holds, under a private data field, a Data object whose public fields are a
 * language type, a token and an FAQ id.
 */
package com.app.chiry.Request;

public class FAQDetailRequest {

    private Data data;
    public FAQDetailRequest(Data data) {
        this.data = data;
    }

    public static class Data {
        public String langType;
        public String token;
        public String faqId;

        public Data(String langType,String token,String faqId) {
            this.langType = langType;
            this.token = token;
            this.faqId = faqId;
        }
    }
}
