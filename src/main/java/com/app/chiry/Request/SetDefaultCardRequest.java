/*
 * Carries a userCardId with the language type and token in a Data payload, for choosing a default
 * card.
 */
package com.app.chiry.Request;

public class SetDefaultCardRequest {

    public SetDefaultCardRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String userCardId;

        public Data(String langType, String token, String userCardId) {
            this.langType = langType;
            this.token = token;
            this.userCardId = userCardId;
        }
    }
}
