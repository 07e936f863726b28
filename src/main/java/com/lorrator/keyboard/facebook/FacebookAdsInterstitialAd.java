/*
 * Each getDefaultInstance call builds a new holder. mLaodThemeIntersitional starts the SDK if
 * needed, then creates an interstitial for the configured id and begins loading it. The ad stays
 * in interstitialAd, and no listener is attached to it here.
 */
package com.lorrator.keyboard.facebook;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.lorrator.keyboard.kbutils.Constants;

/**
 * Preloads the Facebook interstitial of the screen that holds it.
 */
public class FacebookAdsInterstitialAd {

    private final Context context;
    InterstitialAd interstitialAd;

    private FacebookAdsInterstitialAd(Context context) {
        this.context = context;
    }

    public static FacebookAdsInterstitialAd getDefaultInstance(Context context) {
        return new FacebookAdsInterstitialAd(context);
    }

    public void mLaodThemeIntersitional() {
        AudienceNetworkInitializeHelper.initialize(context);
        // The id is null when its string resource is empty, as produced by Constants.getAdIds.
        interstitialAd = new InterstitialAd(context, Constants.getAdIds(context).getFb_interstitial_id());
        interstitialAd.loadAd();
    }
}
