// Stand-in for the Facebook Login SDK (com.facebook.android:facebook-login), whose login and Graph API need
// Facebook's servers: only the members LoginOption uses; the device gives the account (its "account" command).
package com.facebook;

import org.json.JSONObject;

/** A logged-in session: its token, the user's id and the profile the account gave (what Graph "me" answers). */
public final class AccessToken {
    private final String token;
    private final String userId;
    private final JSONObject profile;

    public AccessToken(String token, String userId, JSONObject profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile;
    }

    JSONObject getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return "{AccessToken token:" + token + " userId:" + userId + "}";
    }
}
