/*
 * One feedback entry: its id, the author's user id and name, a rating kept as a string, the
 * feedback text and a status.
 */
package com.app.chiry.Response;

public class FeedbackResponse {
    String id, userId, rating, feedback, status,userName;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getRating() {
        return rating;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }
}
