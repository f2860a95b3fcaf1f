/*
 * Request body that wraps a Data object with ten strings: language type, email, password, role,
 * time zone, device id, device type, device token, latitude and longitude. It carries credentials
 * instead of a token.
 */
package com.app.chiry.Request;

public class LoginRequest {
    Data data;
    public LoginRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String email;
        String password;
        String role;
        String timeZone;
        String deviceId;
        String deviceType;
        String deviceToken;
        String latitude;
        String longitude;

        /**
         * Arguments are assigned in declaration order, so the caller must pass the device fields
         * before the coordinates.
         */
        public Data(String langType, String email, String password, String role, String timeZone, String deviceId, String deviceType, String deviceToken, String latitude, String longitude) {
            this.langType = langType;
            this.email = email;
            this.password = password;
            this.role = role;
            this.timeZone = timeZone;
            this.deviceId = deviceId;
            this.deviceType = deviceType;
            this.deviceToken = deviceToken;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
