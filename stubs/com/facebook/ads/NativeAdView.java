// Stand-in for the Facebook Audience Network SDK (see README): no ad service, it never fills an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /** A loaded ad's view; the stand-in never loads one, so this is an empty view. */
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
