/*
 * Requests one Facebook native ad per call and, when the SDK reports it loaded, swaps its rendered
 * view into the given NativeAdLayout. Both load paths share one listener base that only writes
 * errors, clicks and impressions to the log. Nothing is returned or retried, so the container
 * keeps whatever it held until a load succeeds.
 */
package com.beldevex.freediamondsandelitepass;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Facebook native ads for the "facebook" admode. Each call requests one ad for the placement and
 * puts its rendered view in the container once it has loaded; a failure only logs.
 */
public class FacebookAds {

    /**
     * Full-size native ad. The ad object is captured as final so the load callback renders that
     * same instance.
     */
    public static void loadFbNative(final Context context, final NativeAdLayout nativeAdLayout, String placementId) {
        final NativeAd nativeAd = new NativeAd(context, placementId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing first means a repeat load replaces the earlier ad or placeholder
                // instead of stacking views.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(NativeAdView.render(context, nativeAd));
            }
        }).build());
    }

    public static void loadFbNativebanner2(final Context context, final NativeAdLayout nativeAdLayout, String placementId) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementId);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdLayout.removeAllViews();
                // Banner variant, rendered in the SDK's HEIGHT_100 template.
                nativeAdLayout.addView(NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }
        }).build());
    }

    /**
     * Logs what both loads report besides onAdLoaded.
     */
    private abstract static class NativeListener implements AdListener {
        /**
         * onAdLoaded stays abstract in this base, so each load supplies its own rendering. A
         * failed load only logs the SDK message under tag TAG and leaves the container unchanged.
         */
        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d("TAG", "Native ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.d("TAG", "Native ad impression logged!");
        }
    }
}
