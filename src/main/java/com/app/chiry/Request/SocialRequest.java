/*
 * Sends a social sign-in, all as Strings in a privately held Data payload: the provider's auth id
 * and name, the email, image and name, the role, the device type, token and id, the time zone, a
 * manual email flag and coordinates.
 */
package com.app.chiry.Request;

public class SocialRequest {

    private Data data;

    public SocialRequest(Data data){
        this.data = data;
    }

    public static class Data {
        String langType;
        String email;
        String role;
        String image;
        String name;
        String auth_id;
        String auth_provider;
        String deviceType;
        String deviceToken;
        String deviceId;
        String timeZone;
        String isManualEmail;
        String latitude;
        String longitude;

        /**
         * The parameter order puts timeZone before deviceId, the reverse of the field order, so
         * callers must follow the signature, not the field list.
         */
        public Data(String langType, String email, String role, String image, String name, String auth_id, String auth_provider, String deviceType, String deviceToken, String timeZone, String deviceId, String isManualEmail, String latitude, String longitude) {
            this.langType = langType;
            this.email = email;
            this.role = role;
            this.image = image;
            this.name = name;
            this.auth_id = auth_id;
            this.auth_provider = auth_provider;
            this.deviceType = deviceType;
            this.deviceToken = deviceToken;
            this.deviceId = deviceId;
            this.timeZone = timeZone;
            this.isManualEmail = isManualEmail;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
