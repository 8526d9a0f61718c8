// Stand-in for the StartApp SDK (see README): no ad service, it never shows or fills an ad.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /**
     * Empty here, while the SDK initializes itself.
     */
    public static void init(Context context, String appId, SDKAdPreferences preferences, boolean returnAds) {
    }
}
