/*
 * Wraps one FirebaseAnalytics instance per helper. logScreenEvent sends screen_view with the given
 * screen name and the activity's simple class name. logTapEvent sends an event named after the
 * tap, with no parameters.
 */
package com.lorrator.keyboard.firebase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands the app's screen and tap events to Firebase Analytics.
 */
public class AnalyticsHelper {

    private final FirebaseAnalytics firebaseAnalytics;

    private AnalyticsHelper(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static AnalyticsHelper getAnalyticsHelper(Context context) {
        return new AnalyticsHelper(context);
    }

    public void logScreenEvent(String screenName, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    public void logTapEvent(String tapName) {
        // The tap name becomes the event name itself, so it has to meet Firebase's event naming
        // rules.
        firebaseAnalytics.logEvent(tapName, null);
    }
}
