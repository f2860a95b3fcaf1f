/*
 * Request body that wraps a Data object holding a language type, an email, a verification code and
 * a role. All are strings, and there is no token field.
 */
package com.app.chiry.Request;

public class CheckForgotCodeRequest {
    Data data;

    public CheckForgotCodeRequest(Data data) {
        this.data = data;
    }

    public static class Data{
        String langType;
        String email;
        String verificationCode;
        String role;

        public Data(String langType, String email, String verificationCode, String role) {
            this.langType = langType;
            this.email = email;
            this.verificationCode = verificationCode;
            this.role = role;
        }
    }
}
