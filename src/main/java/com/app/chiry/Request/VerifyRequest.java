/*
 * Holds the values sent to verify a code for an account. They are nested under a single data
 * field, so serializing by field name yields one data object that wraps them all.
 */
package com.app.chiry.Request;

public class VerifyRequest {

    Data data;

    public VerifyRequest(Data data) {
        this.data = data;
    }

    public static class Data {

        String langType,deviceId,verificationCode,role,timeZone,deviceType,deviceToken,auth_provider,email;

        /**
         * Takes nine positional strings in an order that differs from the field list above. Two
         * swapped arguments still compile, so check each call against this parameter order.
         */
        public Data(String langType, String email, String role, String verificationCode, String auth_provider, String timeZone, String deviceId, String deviceType, String deviceToken) {
            this.langType = langType;
            this.email = email;
            this.role = role;
            this.verificationCode = verificationCode;
            this.auth_provider = auth_provider;
            this.timeZone = timeZone;
            this.deviceId = deviceId;
            this.deviceType = deviceType;
            this.deviceToken = deviceToken;
        }
    }
}
