// Stand-in for the Facebook Audience Network SDK (see README): no ad service, it never fills an ad.
package com.facebook.ads;

import android.content.Context;

/** Every ad of the stand-in: a load reports onError, since no ad is ever filled. */
public abstract class UnfilledAd implements Ad {
    public UnfilledAd(Context context, String placementId) {
    }

    public AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }

    public void loadAd(AdLoadConfig config) {
        // Reports the error before loadAd returns, whereas the SDK reports asynchronously.
        config.listener.onError(this, new AdError("No fill: this stand-in never fills an ad"));
    }
}
