/*
 * Holds one bookable time slot as strings: start and end stamps, the owning user, a booked flag,
 * display timing and three format strings. The class never assigns a field, so each getter returns
 * null until something outside fills it.
 */
package com.app.chiry.Response;

public class ServiceSlotsAvailable {

    String startTimestamp;
    String endTimestamp;
    String userId;
    String isBooked;
    String timing;
    String dateTimeFormat;

    public String getTimeFormat() {
        return timeFormat;
    }

    String timeFormat;
    String dateFormat;

    public String getUserId() {
        return userId;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getEndTimestamp() {
        return endTimestamp;
    }

    public String getDateTimeFormat() {
        return dateTimeFormat;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getIsBooked() {
        return isBooked;
    }

    public String getTiming() {
        return timing;
    }
}
