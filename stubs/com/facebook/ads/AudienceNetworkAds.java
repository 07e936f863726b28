// Stand-in for Facebook Audience Network (not served by any registry here): the SDK's start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        // Only sets a flag, unlike the real SDK start.
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
