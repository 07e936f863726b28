// Stand-in for Facebook Audience Network (not served by any registry here): a native ad's callbacks.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
