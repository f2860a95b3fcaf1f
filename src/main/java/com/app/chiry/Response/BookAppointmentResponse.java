package com.app.chiry.Response;

/**
 * Booking reply. data carries the id of the booked appointment.
 */
public class BookAppointmentResponse {

    String status;
    String message;
    Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        String appointmentBookId;

        public String getAppointmentBookId() {
            return appointmentBookId;
        }
    }
}
