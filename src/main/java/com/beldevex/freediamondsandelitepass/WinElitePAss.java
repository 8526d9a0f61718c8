/*
 * Screen that shows the current date and a participate button. After a pause and, when available,
 * an interstitial, the button opens the Paractient screen. onCreate picks the ad network from
 * ContFiles.admode: facebook mode loads a native ad into native_banner_ad_container and an
 * interstitial, and any other mode requests StartApp native ads, whose first result is drawn into
 * nativeAdLayout by loadingNativeAd. The tap handler goes through whichever network is active,
 * each branch ends in startActivity for Paractient, and onDestroy releases the interstitial.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WinElitePAss extends Activity {
    NativeAdLayout native_banner_ad_container;
    ImageView back;
    TextView date;
    /**
     * StartApp interstitial, used only when admode is not facebook.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Created in a field initializer. loadingNativeAd, declared further down, reads its results,
     * and both are set before onCreate runs.
     */
    private StartAppNativeAd appNativeAd = new StartAppNativeAd(this);
    LinearLayout partice;
    ProgressDialog progressDialog;
    /**
     * pd is shown during each 1200 ms wait before the interstitial or the next screen.
     */
    ProgressDialog pd;

    /**
     * Stays null outside facebook mode; the tap handler and onDestroy check for that.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winelitepass);
        pd=new ProgressDialog(this);
        pd.setMessage("Please Wait...");

        if (ContFiles.admode.equalsIgnoreCase("facebook")) {
            native_banner_ad_container = findViewById(R.id.native_banner_ad_container);
            FacebookAds.loadFbNative(getApplicationContext(), native_banner_ad_container, ContFiles.facebook_native);

            interstitialAd = new InterstitialAd(this, ContFiles.facebook_inter1);
            //Interstitial Add Code start
            try {
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                        // Interstitial displayed callback
                        Log.e(/* tag= */ "TAG", /* msg= */ "Interstitial ad displayed.");
                    }

                    // Closing the ad opens Paractient, then calls loadAd() on the same object
                    // again for a later tap.
                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        // Interstitial dismissed callback
                       pd.dismiss();
                        startActivity(new Intent(WinElitePAss.this,Paractient.class));
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e(
                                /* tag= */ "TAG",
                                /* msg= */ "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d(
                                /* tag= */ "TAG", /* msg= */ "Interstitial ad is loaded and ready to be displayed!");

                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        // Ad clicked callback
                        Log.d(/* tag= */ "TAG", /* msg= */ "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // Ad impression logged callback
                        Log.d(
                                /* tag= */ "TAG", /* msg= */ "Interstitial ad impression logged!");
                    }
                };

                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } catch (Exception e) {

            }

        } else {
            // Asks StartApp for five native ads with their bitmaps fetched automatically;
            // loadingNativeAd uses only the first one.
            appNativeAd.loadAd(new NativeAdPreferences()
                    .setAdsNumber(5)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(2), loadingNativeAd);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait....");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        date = findViewById(R.id.date);
        partice = findViewById(R.id.partice);
        // The date is formatted as dd-MM-yyyy in the default locale and set once, so it is not
        // refreshed while the screen stays open.
        String currentDateandTime = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        date.setText(currentDateandTime);

        partice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This outer 1200 ms delay runs before any branch. In facebook mode with an ad
                // loaded, the user waits 2400 ms in total, 1200 here plus 1200 with pd shown,
                // before the interstitial appears.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                                progressDialog.dismiss();
                                if (ContFiles.admode.equalsIgnoreCase("facebook")) {
                                    // The null check covers non-facebook mode, and isAdLoaded()
                                    // keeps show() from running on an ad that is not ready.
                                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                        pd.show();
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                pd.dismiss();
                                                interstitialAd.show();

                                            }
                                        }, 1200);
                                    } else{ pd.show();
                                        // No interstitial ready, so Paractient opens after the pd
                                        // pause with no ad.
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                pd.dismiss();
                                                startActivity(new Intent(WinElitePAss.this,Paractient.class));

                                            }
                                        }, 1200);}

                                } else {
                                    // Both adHidden and adNotDisplayed open Paractient after 1200
                                    // ms, so navigation does not depend on the StartApp ad being
                                    // shown.
                                    startAppAd.showAd(new AdDisplayListener() {
                                        @Override
                                        public void adHidden(Ad ad) {
                                            pd.show();
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    pd.dismiss();
                                                    startActivity(new Intent(WinElitePAss.this,Paractient.class));
                                                }
                                            }, 1200);

                                        }

                                        // Left empty; navigation waits for adHidden or
                                        // adNotDisplayed.
                                        @Override
                                        public void adDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void adClicked(Ad ad) {

                                        }

                                        @Override
                                        public void adNotDisplayed(Ad ad) {
                                            pd.show();
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    pd.dismiss();
                                                    startActivity(new Intent(WinElitePAss.this,Paractient.class));
                                                }
                                            }, 1200);
                                        }
                                    });
                                }
                        }
                }, 1200);
            }
        });
    }



    /**
     * Callback for the StartApp native request made in onCreate.
     */
    private AdEventListener loadingNativeAd = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAdsList = appNativeAd.getNativeAds(); // get NativeAds list
            NativeAdDetails nativeAd = null;
            // An empty list leaves nativeAd null, and the method returns without touching the
            // layout.
            if (nativeAdsList.size() > 0) {
                nativeAd = nativeAdsList.get(0);
            }
            if (nativeAd == null) {
                return;
            }
            LinearLayout nativeLayout = findViewById(R.id.nativeAdLayout);

            // Inflated with attachToRoot false so nativeLayout supplies the layout params, then
            // added explicitly; each call of onReceiveAd adds another child.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(WinElitePAss.this).inflate(R.layout.start_native_add, nativeLayout, false);
            nativeLayout.addView(adView);

            TextView titleText = adView.findViewById(R.id.texttitle);
            titleText.setText("Title: " + nativeAd.getTitle());

            TextView ratingText = adView.findViewById(R.id.textrating);
            ratingText.setText("Rating: " + nativeAd.getRating());

            ImageView adImage = adView.findViewById(R.id.imageView);
            // Relies on the automatic bitmap download requested in onCreate.
            adImage.setImageBitmap(nativeAd.getImageBitmap());

            // Registers the whole nativeLayout container with the SDK for interaction, not just
            // the inflated adView.
            nativeAd.registerViewForInteraction(nativeLayout);

        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // On failure, a plain TextView with an error message is added to the same container
            // where the ad would go.
            LinearLayout nativeLayout = findViewById(R.id.nativeAdLayout);
            TextView errorTextView = new TextView(WinElitePAss.this);
            errorTextView.setText("Error while loading Native Ad");
            nativeLayout.addView(errorTextView);
        }
    };

    @Override
    protected void onDestroy() {
        // The interstitial holds this screen and its listener until it is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
