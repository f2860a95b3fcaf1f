/*
 * Asks for one page of transactions with a limit, plus the language type and token, in a Data
 * payload; page and limit are both Strings.
 */
package com.app.chiry.Request;

public class TransactionRequest {

    public TransactionRequest(Data data){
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
