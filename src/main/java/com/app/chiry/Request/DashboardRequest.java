/*
 * Request body whose data field carries a language type, a token and a latitude and longitude
 * pair, with the coordinates kept as strings.
 */
package com.app.chiry.Request;

public class DashboardRequest {
    Data data;

    public DashboardRequest(Data data) {
        this.data = data;
    }

    public static class Data {
        String langType;
        String token;
        String latitude;
        String longitude;


        public Data(String langType, String token, String latitude, String longitude) {
            this.langType = langType;
            this.token = token;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
