/*
 * Request body asking for one doctor's details. It wraps language, token, doctor id, latitude and
 * longitude in a nested data object, and the Data constructor takes them positionally in that
 * order.
 */
package com.app.chiry.Response;

public class DoctorDetailRequest {

    Data data;

    public DoctorDetailRequest(Data data) {
        this.data = data;
    }

    public static class Data {

        String langType,token, doctorId, latitude, longitude;

        public Data(String langType, String token, String doctorId, String latitude, String longitude) {
            this.langType = langType;
            this.token = token;
            this.doctorId = doctorId;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
