// Stand-in for the StartApp SDK (see README): no ad service, it never shows or fills an ad.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

/** An empty view where a banner would be. */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
