/*
 * Carries one availability slot as plain strings, adding an availability record id and a combined
 * date-time to the usual slot fields. Nothing here assigns a field, so any getter returns null
 * until outside code fills it.
 */
package com.app.chiry.Response;

public class SlotsAvailable {

    String userAvailabilityId;
    String userId;
    String dateTime;
    String startTimestamp;
    String endTimestamp;
    String timing;
    /**
     * The booked state is text, so callers compare string values rather than test a boolean.
     */
    String isBooked;
    String dateTimeFormat;
    String dateFormat;
    String timeFormat;

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getEndTimestamp() {
        return endTimestamp;
    }

    public String getUserAvailabilityId() {
        return userAvailabilityId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getTiming() {
        return timing;
    }

    public String getIsBooked() {
        return isBooked;
    }

    public String getDateTimeFormat() {
        return dateTimeFormat;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }
}
