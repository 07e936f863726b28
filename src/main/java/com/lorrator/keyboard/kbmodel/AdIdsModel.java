/*
 * Immutable holder of the four ad ids that Constants.getAdIds reads from string resources. The
 * getters return the fields as stored, so callers such as FacebookAdsInterstitialAd receive null
 * wherever getAdIds found an empty string.
 */
package com.lorrator.keyboard.kbmodel;

/**
 * The ad ids the app is configured with; an id that is not configured is null.
 */
public class AdIdsModel {

    private final String app_id;
    private final String banner_id;
    private final String fb_native_two_id;
    private final String fb_interstitial_id;

    /**
     * Argument order is app, banner, native, interstitial, the order getAdIds passes them.
     */
    public AdIdsModel(String app_id, String banner_id, String fb_native_two_id, String fb_interstitial_id) {
        this.app_id = app_id;
        this.banner_id = banner_id;
        this.fb_native_two_id = fb_native_two_id;
        this.fb_interstitial_id = fb_interstitial_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getFb_native_two_id() {
        return fb_native_two_id;
    }

    public String getFb_interstitial_id() {
        return fb_interstitial_id;
    }
}
