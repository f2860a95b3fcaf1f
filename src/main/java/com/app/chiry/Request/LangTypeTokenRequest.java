/*
 * Request body holding only a Data with the language type and token; both are stored exactly as
 * passed, with no null check.
 */
package com.app.chiry.Request;

public class LangTypeTokenRequest {
    Data data;

    public LangTypeTokenRequest(Data data) {
        this.data = data;
    }

    /**
     * Only language and token are sent.
     */
    public static class Data {
        String langType;
        String token;

        public Data(String langType, String token) {
            this.langType = langType;
            this.token = token;
        }
    }
}
