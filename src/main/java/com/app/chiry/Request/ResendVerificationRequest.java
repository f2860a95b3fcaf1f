/*
 * Carries an email and role with the language type in a Data payload; unlike most requests here,
 * it has no token field.
 */
package com.app.chiry.Request;

public class ResendVerificationRequest {

    public ResendVerificationRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String email;
        String role;

        public Data(String langType, String email, String role) {
            this.langType = langType;
            this.email = email;
            this.role = role;
        }
    }
}
