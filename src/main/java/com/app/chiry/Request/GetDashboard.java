package com.app.chiry.Request;

public class GetDashboard {
    Data data;

    public GetDashboard(Data data) {
        this.data = data;
    }

    /**
     * Sends the token with the device's time-zone id, so the server can word the appointment
     * times in local time.
     */
    public static class Data {
        String langType;
        String token;
        String timeZone;

        public Data(String langType, String token, String timeZone) {
            this.langType = langType;
            this.token = token;
            this.timeZone = timeZone;
        }
    }
}
