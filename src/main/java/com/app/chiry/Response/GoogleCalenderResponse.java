package com.app.chiry.Response;

/**
 * Reply with the address where the user signs in to link Google Calendar.
 */
public class GoogleCalenderResponse {

    String status;
    String message;
    String url;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
