/*
 * Request body with a private data field whose Data has two constructors.
 */
package com.app.chiry.Request;

public class GetTicketRequest {

    private Data data;
    public GetTicketRequest(Data data) {
        this.data = data;
    }

    public static class Data {
        String langType;
        String token;
        String page;
        String limit;


        /**
         * Sets only the language type and token, leaving page and limit null.
         */
        public Data(String langType,String token) {
            this.langType = langType;
            this.token = token;
        }


        /**
         * Full form that also fills page and limit, both as strings.
         */
        public Data(String langType,String token, String page,String limit) {
            this.langType = langType;
            this.token = token;
            this.page = page;
            this.limit = limit;
        }
    }
}
