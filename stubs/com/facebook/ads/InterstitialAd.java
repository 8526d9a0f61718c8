// Stand-in for the Facebook Audience Network SDK (see README): no ad service, it never fills an ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends UnfilledAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Does nothing and calls no listener here, unlike the SDK, which loads an ad.
     */
    public void loadAd() {
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
