// Stand-in for Google Mobile Ads (not served by any registry here): the SDK's start.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /**
     * Only logs; the real call starts the SDK.
     */
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialized for " + appId);
    }
}
