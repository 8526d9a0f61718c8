// Stand-in for the Facebook Audience Network SDK (see README): no ad service, it never fills an ad.
package com.facebook.ads;

/** What buildLoadAdConfig() builds: it carries the listener to loadAd. */
public class AdLoadConfig {
    AdListener listener;

    public AdLoadConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig build() {
        return this;
    }
}
