/*
 * Request body that wraps a Data object with a language type, a token and a card id. The
 * constructor argument user_card_id fills userCardId.
 */
package com.app.chiry.Request;

public class DeleteCardRequest {
    Data data;

    public DeleteCardRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String userCardId;

        public Data(String langType, String token, String user_card_id) {
            this.langType = langType;
            this.token = token;
            this.userCardId = user_card_id;
        }
    }

}
