/*
 * Describes one day of bookable slots: a day label, a slot count kept as text, and the slot list,
 * whose items are ServiceSlotsAvailable objects.
 */
package com.app.chiry.Response;

import java.util.List;

public class ServiceAvailabilityData {
    String userId;
    String dayAndDate;
    String totalSlotsAvailable;
    List<ServiceSlotsAvailable> slotsAvailable;

    public String getUserId() {return userId;}

    public String getDayAndDate() {
        return dayAndDate;
    }

    public String getTotalSlotsAvailable() {
        return totalSlotsAvailable;
    }

    public List<ServiceSlotsAvailable> getSlotsAvailable() {
        return slotsAvailable;
    }

}
