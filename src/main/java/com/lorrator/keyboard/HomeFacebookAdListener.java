/*
 * Implements the Audience Network ad listener with all four callbacks empty, so ads given it get
 * no reaction; it holds the HomeActivity passed at construction.
 */
package com.lorrator.keyboard;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class HomeFacebookAdListener implements AdListener {
    final HomeActivity homeActivity;

    HomeFacebookAdListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
