// Stand-in for the Facebook Audience Network SDK (see README): no ad service, it never fills an ad.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends UnfilledAd {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
