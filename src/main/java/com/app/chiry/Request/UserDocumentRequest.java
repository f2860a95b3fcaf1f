/*
 * Asks for one page of the user's documents, with page and limit as Strings, plus the language
 * type and token, inside a Data payload.
 */
package com.app.chiry.Request;

public class UserDocumentRequest {

    public UserDocumentRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String page;
        String limit;

        public Data(String langType, String token, String page, String limit) {
            this.langType = langType;
            this.token = token;
            this.page = page;
            this.limit = limit;
        }
    }
}
