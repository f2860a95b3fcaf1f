package com.app.chiry.Response;

/**
 * Active support ticket banner. data is plain text: "0" when no ticket is open, otherwise the
 * banner text to show.
 */
public class ActiveTicketResponse {

    String status;
    String message;
    String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
