package com.app.chiry.Request;

/**
 * One dated visit of a plan's service: the day and the time range, both as display text.
 */
public class DateAndTime {
    String date;
    String time;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
