/*
 * Calls AudienceNetworkAds.initialize only when isInitialized reports false, so every ad loader
 * can call this and the SDK starts once.
 */
package com.lorrator.keyboard.facebook;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the Audience Network SDK once.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
