// Stand-in for Facebook Audience Network (not served by any registry here). There is no ad server,
// so every load reports through its listener that no ad is available.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public abstract class NativeAdBase implements Ad {
    private final String placementId;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        Log.i("AudienceNetwork", "no ad for placement " + placementId);
        NativeAdListener listener = ((NativeAdLoadConfigBuilder) config).listener;
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public interface NativeLoadAdConfig {
    }

    /**
     * Here the builder is itself the config; the real SDK's builder makes one with build().
     */
    public static class NativeAdLoadConfigBuilder implements NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
