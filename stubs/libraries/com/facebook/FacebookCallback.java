// Stand-in for the Facebook Login SDK (com.facebook.android:facebook-login), whose login and Graph API need
// Facebook's servers: only the members LoginOption uses; the device gives the account (its "account" command).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
