/*
 * Sends an email, password, name, role and referral code with the language type, wrapped in a Data
 * payload that has no token field.
 */
package com.app.chiry.Request;

public class SignUpRequest {

    public SignUpRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String email;
        String password;
        String name;
        String role;
        String referralCode;

        /**
         * The six Strings are bound by position, so their order must match the signature.
         */
        public Data(String langType, String email, String password, String name, String role, String referralCode) {
            this.langType = langType;
            this.email = email;
            this.password = password;
            this.name = name;
            this.role = role;
            this.referralCode = referralCode;
        }
    }
}
