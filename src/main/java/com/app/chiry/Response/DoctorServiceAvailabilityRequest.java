/*
 * Request body asking for a doctor's availability for one service. It nests language, token,
 * doctor id and service id under a data field, and the Data constructor takes them in that order.
 */
package com.app.chiry.Response;

public class DoctorServiceAvailabilityRequest {


    Data data;

    public DoctorServiceAvailabilityRequest(Data data) {
        this.data = data;
    }

    public static class Data {

        String langType, token, doctorId, serviceId;

        public Data(String langType, String token, String doctorId, String serviceId) {
            this.langType = langType;
            this.token = token;
            this.doctorId = doctorId;
            this.serviceId = serviceId;
        }
    }
}
