// Stand-in for Facebook Audience Network (not served by any registry here): an ad with its placement.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
