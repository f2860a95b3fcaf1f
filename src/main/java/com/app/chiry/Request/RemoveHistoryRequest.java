/*
 * Names one search history entry by id, alongside the language type and token, in a Data payload
 * that the outer object stores unchanged.
 */
package com.app.chiry.Request;

public class RemoveHistoryRequest {

    public RemoveHistoryRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String userSearchHistoryId;

        public Data(String langType, String token, String userSearchHistoryId) {
            this.langType = langType;
            this.token = token;
            this.userSearchHistoryId = userSearchHistoryId;
        }
    }
}
