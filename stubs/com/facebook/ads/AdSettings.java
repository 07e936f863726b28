// Stand-in for Facebook Audience Network (not served by any registry here): with no ad server, a
// test device only goes to the log.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
        Log.i("AudienceNetwork", "test device " + deviceIdHash);
    }
}
