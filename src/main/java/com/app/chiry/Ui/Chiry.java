package com.app.chiry.Ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

/**
 * The application. It knows whether one of its screens is in the foreground (an incoming video
 * call opens its screen directly then, see MyGcmListenerService) and installs the emoji set that
 * ChattingActivity's emoji keyboard draws from. It also starts Firebase, whose FCM token the login
 * screens fetch.
 */
public class Chiry extends Application implements Application.ActivityLifecycleCallbacks {

    /** Screens between onResume and onPause; more than one while one hands over to the next. */
    private static int resumedActivities = 0;

    public static boolean isActivityVisible() {
        return resumedActivities > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        resumedActivities = 0;
        FirebaseApp.initializeApp(this);
        EmojiManager.install(new GoogleEmojiProvider());
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivities++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivities > 0) {
            resumedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
