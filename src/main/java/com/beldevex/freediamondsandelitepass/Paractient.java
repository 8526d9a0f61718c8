/*
 * Activity that shows one native ad, picked by ContFiles.admode, plus a button back to
 * HomeActivity. In "facebook" mode (any case) FacebookAds.loadFbNative fills the NativeAdLayout
 * using the ContFiles.facebook_native id. In any other mode a StartApp native request is sent, and
 * loadingNativeAd inflates the first returned ad into the nativeAdLayout container, or adds an
 * error text there if the request fails.
 */
package com.beldevex.freediamondsandelitepass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class Paractient extends Activity {
    /**
     * Created in a field initializer, so it exists before onCreate; the listener below reads the
     * returned ads from this same instance.
     */
    private StartAppNativeAd appNativeAd = new StartAppNativeAd(this);

    NativeAdLayout native_banner_ad_container;

    TextView go_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paraticate);

        if (ContFiles.admode.equalsIgnoreCase("facebook")){
            native_banner_ad_container=findViewById(R.id.native_banner_ad_container);
            FacebookAds.loadFbNative(getApplicationContext(),native_banner_ad_container,ContFiles.facebook_native);

        }else{
            // Requests five ads, but onReceiveAd displays only the first one.
            appNativeAd.loadAd(new NativeAdPreferences()
                    .setAdsNumber(5)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(2), loadingNativeAd);
        }
        go_back=findViewById(R.id.go_back);
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so the HomeActivity started next does not sit on top of these screens.
                finishAffinity();
                startActivity(new Intent(Paractient.this,HomeActivity.class));

            }
        });
    }
    /**
     * Also a field initializer, so it is assigned during construction and is already set when
     * onCreate passes it to loadAd.
     */
    private AdEventListener loadingNativeAd = new AdEventListener() {
        @Override
        public void onReceiveAd(@NonNull Ad arg0) {
            // GET THE ADS
            NativeAdDetails nativeAd = null;
            ArrayList<NativeAdDetails> nativeAdsList = appNativeAd.getNativeAds();
            // An empty list leaves nativeAd null, and the callback returns without touching the
            // layout.
            if (nativeAdsList.size() > 0) {
                nativeAd = nativeAdsList.get(0);
            }
            if (nativeAd == null)
                return;

            // SHOW THE ADS
            LinearLayout layout = findViewById(R.id.nativeAdLayout);
            // Inflated with attachToRoot false so the layout params come from the container, then
            // added to it explicitly on the next line.
            @SuppressLint("WrongViewCast") LinearLayout adView = (LinearLayout)
                    LayoutInflater.from(Paractient.this).inflate(R.layout.start_native_add, layout, false);
            layout.addView(adView);

            // GET SOME VIEWS AND SET TITLE
            TextView titleText = adView.findViewById(R.id.texttitle);
            titleText.setText("Title: " + nativeAd.getTitle());
            TextView ratingText = adView.findViewById(R.id.textrating);
            ratingText.setText("Rating: " + nativeAd.getRating());

            // GET THE IMAGE AND SET IT
            ImageView adImage = adView.findViewById(R.id.imageView);
            adImage.setImageBitmap(nativeAd.getImageBitmap());

            // LINK THE SHOWN ADS TO HANDLE CLICK AND IMPRESSION
            nativeAd.registerViewForInteraction(layout);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            LinearLayout layout = findViewById(R.id.nativeAdLayout);
            TextView tv = new TextView(Paractient.this);
            tv.setText("Error while loading Native Ad");
            // The error text goes into the same container the ad would have used.
            layout.addView(tv);
        }
    };
}
