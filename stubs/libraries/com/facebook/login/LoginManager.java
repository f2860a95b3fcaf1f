// Stand-in for the Facebook Login SDK (com.facebook.android:facebook-login), whose login and Graph API need
// Facebook's servers: only the members LoginOption uses; the device gives the account (its "account" command).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Logs in by asking the device for the Facebook account (an activity started for a result, which
 * the device answers with the extras id, name and, when the account has one, email).
 */
public class LoginManager {
    static final int REQUEST_CODE = 0xface;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to forget: the account is asked for at each login. */
    public void logOut() {
    }

    public void logIn(Activity activity) {
        activity.startActivityForResult(new Intent("com.facebook.login.LOGIN"), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("id") == null) {
                callback.onError(new FacebookException("Facebook login failed"));
            } else {
                JSONObject profile = new JSONObject();
                try {
                    for (String field : new String[]{"id", "name", "email"}) {
                        if (data.getStringExtra(field) != null) {
                            profile.put(field, data.getStringExtra(field));
                        }
                    }
                } catch (JSONException e) {
                    callback.onError(new FacebookException(e.getMessage()));
                    return;
                }
                callback.onSuccess(new LoginResult(new AccessToken(UUID.randomUUID().toString(), data.getStringExtra("id"), profile)));
            }
        });
    }
}
