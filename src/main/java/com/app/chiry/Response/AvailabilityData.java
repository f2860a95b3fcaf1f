/*
 * Describes one availability entry: a day label, a slot count, timing, a booked flag, and the list
 * of SlotsAvailable entries for that day.
 */
package com.app.chiry.Response;

import java.util.List;

public class AvailabilityData {
    String userAvailabilityId, userId, timing, isBooked, dayAndDate, totalSlotsAvailable;
    String dateTime;
    List<SlotsAvailable> slotsAvailable;

    /**
     * Sets only the day label and the slot count. userAvailabilityId, userId, timing, isBooked,
     * dateTime and slotsAvailable stay null, so code that reads them from such an object must
     * handle null.
     */
    public AvailabilityData(String dayAndDate, String totalSlotsAvailable) {
        this.dayAndDate = dayAndDate;
        this.totalSlotsAvailable = totalSlotsAvailable;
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

    public String getDayAndDate() {
        return dayAndDate;
    }

    public String getTotalSlotsAvailable() {
        return totalSlotsAvailable;
    }

    public List<SlotsAvailable> getSlotsAvailable() {
        return slotsAvailable;
    }
}
