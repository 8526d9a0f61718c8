// Stand-in for the Facebook Audience Network SDK (see README): no ad service, it never fills an ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the SDK, which initializes Audience Network.
     */
    public static void initialize(Context context) {
    }
}
