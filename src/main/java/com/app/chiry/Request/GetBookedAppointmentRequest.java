/*
 * Request body that wraps a Data object with a language type, a token, search, an appointment
 * status, page and limit. Page is an int while limit stays a string, so callers pass them as
 * different types.
 */
package com.app.chiry.Request;

public class GetBookedAppointmentRequest {
    Data data;

    public GetBookedAppointmentRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String token;
        String search;
        String appointmentStatus;
        int page;
        String limit;

        public Data(String langType, String token, String search, String appointmentStatus, int page, String limit) {
            this.langType = langType;
            this.token = token;
            this.search = search;
            this.appointmentStatus = appointmentStatus;
            this.page = page;
            this.limit = limit;
        }
    }
}
