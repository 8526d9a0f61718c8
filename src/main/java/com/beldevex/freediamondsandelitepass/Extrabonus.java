/*
 * Screen that grants one-off points for sharing the app (+5), opening a channel link (+10) and
 * opening a profile link (+10), plus a row that opens the store page for no points. Points and
 * per-row "claimed" flags are kept as strings in the private "pref" preferences through
 * SavePreferences and getpreferences. After the first claim a flag holds "1", so later taps only
 * perform the action. Each new total is also written straight into OneFragment.points. Depending
 * on ContFiles.admode, the screen loads either a Facebook native ad or StartApp native ads shown
 * by loadingNativeAd.
 */
package com.beldevex.freediamondsandelitepass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.beldevex.freediamondsandelitepass.Fragment.OneFragment;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class Extrabonus extends AppCompatActivity {
    /**
     * li2 is share, li3 the channel link, li5 the profile link and li4 the store page.
     */
    LinearLayout li2, li3, li4, li5;
    ImageView back_arrow;
    NativeAdLayout native_banner_ad_container;

    /**
     * Built during construction with this activity. A request is only sent from onCreate when
     * admode is not "facebook".
     */
    private StartAppNativeAd appNativeAd = new StartAppNativeAd(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extrabouns);

        li2 = findViewById(R.id.li2);
        li3 = findViewById(R.id.li3);
        li4 = findViewById(R.id.li4);
        li5 = findViewById(R.id.li5);

        // The container is only looked up in this branch, so it stays null on the StartApp path.
        if (ContFiles.admode.equalsIgnoreCase("facebook")){
            native_banner_ad_container = findViewById(R.id.native_banner_ad_container);
            FacebookAds.loadFbNative(getApplicationContext(),native_banner_ad_container,ContFiles.facebook_native);
        }else{
            // Requests five ads with their bitmaps fetched automatically, but loadingNativeAd
            // displays only the first one.
            appNativeAd.loadAd(new NativeAdPreferences()
                    .setAdsNumber(5)                 // Load 5 Native Ads
                    .setAutoBitmapDownload(true)     // Retrieve IMAGE and ICON Bitmaps automatically
                    .setPrimaryImageSize(2), loadingNativeAd);
        }
        li2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getpreferences returns "0" for a missing key, so the first tap takes the else
                // branch and grants the bonus.
                if (getpreferences("share").equalsIgnoreCase("1")){
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        String shareMessage = "\ud83c\udf81 Get free diamonds, elite pass & dj alok with this application \ud83d\udc47\n\n";
                        shareMessage = shareMessage + "https://apps.example/apps/diamondsandelitepass/";
                        i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(i, "choose one"));
                    } catch (Exception e) {

                    }
                }else{
                    // The stored total is a string. For example, "20" parses to 20 and is saved
                    // back as "25". With no stored value the default "0" gives 5. A non-numeric
                    // value would make parseInt throw.
                    int p = Integer.parseInt(getpreferences("points"));
                    p = p + 5;
                    SavePreferences("points",""+p);
                    // The flag is written right after the points, both with a blocking commit. Any
                    // later tap therefore takes the no-bonus branch even if the share chooser
                    // fails.
                    SavePreferences("share","1");
                    // Writes the new total into the home tab's static label so it matches the
                    // stored value when the user returns.
                    OneFragment.points.setText(""+p);

                    // Failures from building or launching the chooser are ignored. The points
                    // granted above stay saved.
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        String shareMessage = "\ud83c\udf81 Get free diamonds, elite pass & dj alok with this application \ud83d\udc47\n\n";
                        shareMessage = shareMessage + "https://apps.example/apps/diamondsandelitepass/";
                        i.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(i, "choose one"));
                    } catch (Exception e) {

                    }
                }
            }
        });
        li3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getpreferences("telegram").equalsIgnoreCase("1")){
                    try {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"));
                        startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        // Shown when no installed app can open the link. A first tap has already
                        // granted the points by this point.
                        Toast.makeText(getApplicationContext(), "No application can handle this request. Please install a webbrowser",  Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }else{
                    // Same pattern as sharing but worth 10, so "25" becomes "35". The "telegram"
                    // flag blocks a repeat.
                    int p = Integer.parseInt(getpreferences("points"));
                    p = p + 10;
                    OneFragment.points.setText(""+p);
                    SavePreferences("points",""+p);
                    SavePreferences("telegram","1");

                    try {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"));
                        startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "No application can handle this request. Please install a webbrowser",  Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
            }
        });
        li5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getpreferences("insta").equalsIgnoreCase("1")){
                    try {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_account/"));
                        startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "No application can handle this request. Please install a webbrowser",  Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }else{
                    // Grants 10 once under the "insta" flag, then opens the link exactly like the
                    // claimed branch.
                    int p = Integer.parseInt(getpreferences("points"));
                    p = p + 10;
                    OneFragment.points.setText(""+p);
                    SavePreferences("points",""+p);
                    SavePreferences("insta","1");
                    try {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_account/ "));
                        startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "No application can handle this request. Please install a webbrowser",  Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
            }
        });
        li4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market: scheme first. If no app handles it, the catch retries with the
                // store's web address for the same package.
                final String appPackageName = getPackageName(); //id of app
                try {
                    Uri uri = Uri.parse("market://details?id=" + appPackageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        back_arrow  = findViewById(R.id.back1);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Every value is stored as a string. commit writes synchronously, so a getpreferences call
     * right after sees the new value.
     */
    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The "0" default stands in for both "no points yet" and "not claimed yet".
     */
    public String getpreferences(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);
        return sharedPreferences.getString(key, "0");
    }
    /**
     * Handles the StartApp result by filling the nativeAdLayout container with one ad view, or
     * with an error text.
     */
    private AdEventListener loadingNativeAd = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad arg0) {
            NativeAdDetails ad = null;
            ArrayList<NativeAdDetails> adsList = appNativeAd.getNativeAds();    // get NativeAds list
            // An empty list leaves ad null, and the method returns without adding anything to the
            // screen.
            if (adsList.size() > 0) {
                ad = adsList.get(0);
            }
            if (ad == null) {
                return;
            }

            // Inflate Native Ad into Container
            LinearLayout adContainer = findViewById(R.id.nativeAdLayout);
            // Inflated with attachToRoot false so it takes the container's layout params, then
            // added explicitly.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(Extrabonus.this).inflate(R.layout.start_native_add, adContainer,false);
            adContainer.addView(adView);

            TextView title = adView.findViewById(R.id.texttitle);
            title.setText("Title: "+ ad.getTitle());

            TextView rating = adView.findViewById(R.id.textrating);
            rating.setText("Rating: "+ ad.getRating());

            ImageView image = adView.findViewById(R.id.imageView);
            image.setImageBitmap(ad.getImageBitmap());

            // Registers the whole container with the ad so the SDK can track views and clicks on
            // it.
            ad.registerViewForInteraction(adContainer);
        }

        // On failure a plain text notice is added to the same container in place of the ad.
        @Override
        public void onFailedToReceiveAd(Ad arg0) {
            // Handle error
            LinearLayout adContainer = findViewById(R.id.nativeAdLayout);
            TextView txt = new TextView(Extrabonus.this);
            txt.setText("Error while loading Native Ad");
            adContainer.addView(txt);
        }
    };

}
