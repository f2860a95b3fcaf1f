// Stand-in for the Facebook Login SDK (com.facebook.android:facebook-login), whose login and Graph API need
// Facebook's servers: only the members LoginOption uses; the device gives the account (its "account" command).
package com.facebook;

import android.content.Intent;

/** Hands an activity result to the login callback registered for its request code. */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
