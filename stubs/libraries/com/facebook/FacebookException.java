// Stand-in for the Facebook Login SDK (com.facebook.android:facebook-login), whose login and Graph API need
// Facebook's servers: only the members LoginOption uses; the device gives the account (its "account" command).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
