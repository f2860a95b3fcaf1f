// Stand-in for the Facebook Login SDK (com.facebook.android:facebook-login), whose login and Graph API need
// Facebook's servers: only the members LoginOption uses; the device gives the account (its "account" command).
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/** The callbacks registered by request code. */
public class CallbackManagerImpl implements CallbackManager {

    /** What a request code's result goes to. */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }
}
