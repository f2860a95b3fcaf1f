/*
 * Request body that holds a Data object with a language type, a token, the old password and the
 * new password. Unlike most of the sibling requests, the inner fields are public and the wrapper
 * field is private.
 */
package com.app.chiry.Request;

public class ChangePasswordRequest {

    private ChangePasswordRequest.Data data;
    public ChangePasswordRequest(ChangePasswordRequest.Data data) {
        this.data = data;
    }

    public static class Data {
        public String langType;
        public String token;
        public String oldPassword;
        public String newPassword;

        public Data(String langType,String token,String oldPassword, String newPassword) {
            this.langType = langType;
            this.token = token;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }
}
