/*
 * Holds a service id, a location with latitude and longitude strings, and a list of DateAndTime
 * entries. All values come in through the constructor, and the list reference is stored without a
 * copy. Only the service id and the list can be replaced later through setters.
 */
package com.app.chiry.Request;

import java.util.List;

public class AllDateTime {
    String location;
    String latitude;
    String longitude;
    String serviceId;

    List<DateAndTime> availabilityData;


    public AllDateTime(String serviceId,String location, String latitude, String longitude, List<DateAndTime> availabilityData) {
        this.serviceId=serviceId;
        this.location=location;
        this.latitude=latitude;
        this.longitude=longitude;
        this.availabilityData = availabilityData;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Replaces the availabilityData reference itself, again without a copy. A null argument makes
     * getDateAndTime return null.
     */
    public void setDateAndTime(List<DateAndTime> data) {
        this.availabilityData = data;
    }
    public List<DateAndTime> getDateAndTime() {
        return this.availabilityData ;
    }
}
