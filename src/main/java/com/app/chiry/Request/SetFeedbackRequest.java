/*
 * Sends a rating and a feedback text with the language type and token in a Data payload; the
 * rating is a String, so no range is checked here.
 */
package com.app.chiry.Request;

public class SetFeedbackRequest {

    public SetFeedbackRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String token;
        String rating;
        String feedback;

        public Data(String langType, String token, String rating, String feedback) {
            this.langType = langType;
            this.token = token;
            this.rating = rating;
            this.feedback = feedback;
        }
    }
}
