/*
 * Carries an email, a new password and a role with the language type in a nested Data payload;
 * like the verification resend, it holds no token.
 */
package com.app.chiry.Request;

public class ResetPasswordRequest {

    public ResetPasswordRequest(Data data){
        this.data = data;
    }

    Data data;

    public static class Data {
        String langType;
        String email;
        String newPassword;
        String role;

        public Data(String langType, String email, String newPassword, String role) {
            this.langType = langType;
            this.email = email;
            this.newPassword = newPassword;
            this.role = role;
        }
    }
}
