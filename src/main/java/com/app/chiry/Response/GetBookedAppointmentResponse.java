/*
 * Pairs status and message with a text page count and a list of AppointmentData, the same row type
 * the dashboard reply uses for upcoming appointments.
 */
package com.app.chiry.Response;

import java.util.List;

/**
 * One page of the user's appointments.
 */
public class GetBookedAppointmentResponse {

    String status;
    String message;
    String totalPages;
    List<AppointmentData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public List<AppointmentData> getData() {
        return data;
    }
}
