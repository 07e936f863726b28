// Stand-in for Facebook Audience Network (not served by any registry here). There is no ad server,
// so a load never yields an ad.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        Log.i("AudienceNetwork", "no interstitial for placement " + placementId);
    }
}
