/*
 * Request body with one data field. The nested Data carries a language type, a token and a user
 * appointment id, all as strings.
 */
package com.app.chiry.Request;

public class AppointmentDetailRequest {
    Data data;

    public AppointmentDetailRequest(Data data) {
        this.data = data;
    }

    public static class Data {
        String langType;
        String token;
        String userAppointmentId;


        public Data(String langType, String token, String userAppointmentId) {
            this.langType = langType;
            this.token = token;
            this.userAppointmentId = userAppointmentId;

        }
    }
}
