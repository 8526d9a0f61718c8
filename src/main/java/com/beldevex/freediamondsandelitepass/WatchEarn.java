/*
 * Screen where the user taps a watch button, is shown an ad when one is available, and then gets a
 * random point reward capped at five rewards per day. onCreate picks the ad network from
 * ContFiles.admode: the facebook mode loads a native banner and an interstitial, and any other
 * mode adds a StartApp banner and shows a StartApp ad on tap. The same delayed reward block is
 * repeated in four callbacks. It reads and writes three string entries, add_date, count and
 * points, in the private "pref" file, and copies the new totals into str1 and the shared
 * OneFragment.points view.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.beldevex.freediamondsandelitepass.Fragment.OneFragment;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class WatchEarn extends AppCompatActivity {
    ImageView arrow_back;
    LinearLayout watch;
    /**
     * str1 shows the number of rewards counted for the stored day.
     */
    TextView str1, str2;
    /**
     * Created only in facebook mode, so it stays null otherwise; the tap handler and onDestroy
     * both check for that.
     */
    private InterstitialAd interstitialAd;
    /**
     * Built in a field initializer with this activity as its context, and used only when admode is
     * not facebook.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    /**
     * One shared "Please Wait..." dialog, shown during each 1200 ms pause before an ad or a
     * reward.
     */
    ProgressDialog pd;
    NativeAdLayout nativeAdLayout;

    /**
     * Stores every value as a decimal string under key in the private "pref" file. commit() writes
     * before returning, so the next getpreferences call reads the new value.
     */
    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns "0" for a missing key. On a first run, count and points therefore parse as 0, and
     * add_date is "0", which never equals a formatted date, so the first reward takes the new-day
     * branch.
     */
    public String getpreferences(String s) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", MODE_PRIVATE);

        return sharedPreferences.getString(s, "0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_earn);
        pd=new ProgressDialog(this);
        pd.setMessage("Please Wait...");
        // Case-insensitive match; any other admode value, including an unexpected one, falls to
        // the StartApp branch.
        if (ContFiles.admode.equalsIgnoreCase("facebook")) {
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        FacebookAds.loadFbNativebanner2(getApplicationContext(), nativeAdLayout, ContFiles.native_banner);


    } else {
        // Non-facebook mode adds a StartApp banner at runtime, centred horizontally and pinned to
        // the bottom of mainLayout.
        RelativeLayout relativeLayout = findViewById(R.id.mainLayout);
        Banner startAppBanner = new Banner(this);
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(startAppBanner, bannerParameters);
    }
        arrow_back = findViewById(R.id.back2);
        watch = findViewById(R.id.watch);
        str1 = findViewById(R.id.str1);
        str2 = findViewById(R.id.str2);

        // The date is taken once here, so every reward on this screen is counted against the day
        // the screen was opened, even if it stays open past midnight.
        Date c = Calendar.getInstance().getTime();
        // Shows the stored count as it is. The count is reset only by the first reward of a new
        // day, so this can show a count from an earlier day.
        str1.setText(getpreferences("count"));
        // The stored add_date is compared with equalsIgnoreCase against this exact string.
        // Changing the pattern or the default locale makes the next reward look like a new day and
        // resets count.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String formattedDate = df.format(c);
        if (ContFiles.admode.equalsIgnoreCase("facebook")) {
            // The ad is requested once, in the try block below; this class makes no further loadAd
            // call.
            interstitialAd= new InterstitialAd(this, ContFiles.facebook_inter1);
        //Interstitial Add Code start
        try {
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                    Log.e(/* tag= */ "TAG", /* msg= */ "Interstitial ad displayed.");
                }

                // Facebook reward path: after the interstitial closes, pd is shown for 1200 ms and
                // then the daily reward block runs.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    pd.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Random r = new Random();
                            // nextInt(5) yields 0 to 4, so a same-day reward can add 0 points.
                            int n = r.nextInt(5);

                            // Same day as the stored add_date. Example: count "3", points "10", n
                            // = 2 gives count 4, points 12, and str1 shows 4.
                            if (getpreferences("add_date").equalsIgnoreCase(formattedDate)) {
                                int count = Integer.parseInt(getpreferences("count"));
                                // The first reward of a day sets count to 1 and later rewards
                                // raise it to 5, so five rewards pass per day and the sixth is
                                // refused here with nothing stored.
                                if (count == 5) {
                                    Toast.makeText(getApplicationContext(), "Today's Limit is Over", Toast.LENGTH_SHORT).show();

                                } else {
                                    int newCount = count + 1;
                                    int points = Integer.parseInt(getpreferences("points"));
                                    int newPoints = points + n;
                                    Log.e("DDd", String.valueOf(n));

                                    Toast.makeText(getApplicationContext(), "You Won " + n + " Points", Toast.LENGTH_SHORT).show();
                                    // Points are saved first, then OneFragment.points, a static
                                    // view shared with that fragment, is set to the same value, so
                                    // both screens show the new total.
                                    SavePreferences("points", "" + newPoints);
                                    OneFragment.points.setText("" + newPoints);
                                    SavePreferences("count", "" + newCount);
                                    str1.setText("" + newCount);
                                }
                            } else {
                                // New day or first run: today's date is stored and count restarts
                                // at 1, which counts this reward as the first of the day.
                                SavePreferences("add_date", formattedDate);
                                SavePreferences("count", "1");
                                // Only the first reward of a day turns a roll of 0 into 1 point,
                                // so it is worth 1 to 4 points while later ones are worth 0 to 4.
                                if (n == 0) {
                                    int points = Integer.parseInt(getpreferences("points"));
                                    int newPoints = points + 1;

                                    Toast.makeText(getApplicationContext(), "You Won 1 Points", Toast.LENGTH_SHORT).show();
                                    OneFragment.points.setText("" + newPoints);
                                    SavePreferences("points", "" + newPoints);
                                    str1.setText("1");
                                } else {
                                    int points = Integer.parseInt(getpreferences("points"));
                                    int newPoints = points + n;

                                    Toast.makeText(getApplicationContext(), "You Won " + n + " Points", Toast.LENGTH_SHORT).show();

                                    OneFragment.points.setText("" + newPoints);
                                    SavePreferences("points", "" + newPoints);
                                    str1.setText("1");
                                }

                            }
                        }
                    }, 1200);


                }

                // A failed load only logs. With no ad loaded, isAdLoaded() is false, and taps take
                // the branch below that rewards without an ad.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(/* tag= */ "TAG", /* msg= */ "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(/* tag= */ "TAG", /* msg= */ "Interstitial ad is loaded and ready to be displayed!");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(/* tag= */ "TAG", /* msg= */ "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(/* tag= */ "TAG", /* msg= */ "Interstitial ad impression logged!");
                }
            };

            // The listener is attached through the load config; of its callbacks, only
            // onInterstitialDismissed grants points.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }catch(Exception e){

        }
    }
        // In facebook mode a tap shows a loaded interstitial after 1200 ms, or with none loaded
        // grants the reward after 1200 ms. Other modes show a StartApp ad and grant the reward
        // whether the ad was hidden or never displayed.
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContFiles.admode.equalsIgnoreCase("facebook")) {
                    // The null check covers non-facebook mode; isAdLoaded() makes sure show() is
                    // called only on a ready ad.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        pd.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                pd.dismiss();
                                // This runnable grants nothing; the reward comes later from
                                // onInterstitialDismissed.
                                interstitialAd.show();

                            }
                        }, 1200);
                    } else{


                    // No interstitial ready: the same 1200 ms pause and reward rules apply as
                    // after a dismissed ad, so the reward does not depend on an ad being seen.
                    pd.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Random r = new Random();
                            int n = r.nextInt(5);

                            if (getpreferences("add_date").equalsIgnoreCase(formattedDate)) {
                                int count = Integer.parseInt(getpreferences("count"));
                                // Same five-per-day cap as the dismissed-ad path; only the toast
                                // wording differs.
                                if (count == 5) {
                                    Toast.makeText(getApplicationContext(), "Today Limit Over", Toast.LENGTH_SHORT).show();

                                } else {
                                    int newCount = count + 1;
                                    int points = Integer.parseInt(getpreferences("points"));

                                    int newPoints = points + n;

                                    Log.e("DDd", String.valueOf(n));

                                    Toast.makeText(getApplicationContext(), "You Won " + n + " Points", Toast.LENGTH_SHORT).show();
                                    SavePreferences("points", "" + newPoints);
                                    OneFragment.points.setText("" + newPoints);
                                    SavePreferences("count", "" + newCount);
                                    str1.setText("" + newCount);
                                }
                            } else {
                                // As in the other copies, the date and the count are both written
                                // before points, so a refused sixth reward cannot happen on the
                                // new-day branch.
                                SavePreferences("add_date", formattedDate);
                                SavePreferences("count", "1");
                                if (n == 0) {
                                    int points = Integer.parseInt(getpreferences("points"));
                                    int newPoints = points + 1;

                                    Toast.makeText(getApplicationContext(), "You Won 1 Points", Toast.LENGTH_SHORT).show();
                                    OneFragment.points.setText("" + newPoints);
                                    SavePreferences("points", "" + newPoints);
                                    str1.setText("1");
                                } else {
                                    int points = Integer.parseInt(getpreferences("points"));
                                    int newPoints = points + n;

                                    Toast.makeText(getApplicationContext(), "You Won " + n + " Points", Toast.LENGTH_SHORT).show();

                                    OneFragment.points.setText("" + newPoints);
                                    SavePreferences("points", "" + newPoints);
                                    str1.setText("1");
                                }

                            }
                        }
                    }, 1200);
                }

            }else {


                    // StartApp path: adHidden and adNotDisplayed both run the reward block after
                    // the usual pause, so the user is rewarded whether or not an ad appeared.
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                            pd.show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    pd.dismiss();
                                    Random r = new Random();
                                    // Same 0 to 4 roll, compared with the date fixed in onCreate.
                                    int n = r.nextInt(5);
                                    if (getpreferences("add_date").equalsIgnoreCase(formattedDate)) {
                                        int count = Integer.parseInt(getpreferences("count"));
                                        if (count == 5) {
                                            Toast.makeText(getApplicationContext(), "Today Limit Over", Toast.LENGTH_SHORT).show();

                                        } else {
                                            int newCount = count + 1;
                                            int points = Integer.parseInt(getpreferences("points"));
                                            int newPoints = points + n;
                                            Log.e("DDd", String.valueOf(n));

                                            Toast.makeText(getApplicationContext(), "You Won " + n + " Points", Toast.LENGTH_SHORT).show();
                                            SavePreferences("points", "" + newPoints);
                                            OneFragment.points.setText("" + newPoints);
                                            SavePreferences("count", "" + newCount);
                                            str1.setText("" + newCount);
                                        }
                                    } else {
                                        SavePreferences("add_date", formattedDate);
                                        SavePreferences("count", "1");
                                        if (n == 0) {
                                            int points = Integer.parseInt(getpreferences("points"));
                                            int newPoints = points + 1;

                                            Toast.makeText(getApplicationContext(), "You Won 1 Points", Toast.LENGTH_SHORT).show();
                                            OneFragment.points.setText("" + newPoints);
                                            SavePreferences("points", "" + newPoints);
                                            str1.setText("1");
                                        } else {
                                            int points = Integer.parseInt(getpreferences("points"));
                                            int newPoints = points + n;

                                            Toast.makeText(getApplicationContext(), "You Won " + n + " Points", Toast.LENGTH_SHORT).show();

                                            OneFragment.points.setText("" + newPoints);
                                            SavePreferences("points", "" + newPoints);
                                            str1.setText("1");
                                        }

                                    }
                                }
                            }, 1200);
                        }

                        // Left empty, so nothing happens while the ad is on screen; the reward
                        // waits for adHidden.
                        @Override
                        public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                        }

                        @Override
                        public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                        }

                        // Reached when StartApp could not show an ad; this grants the same reward
                        // as a closed ad.
                        @Override
                        public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                            pd.show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    pd.dismiss();
                                    Random r = new Random();
                                    int n = r.nextInt(5);

                                    if (getpreferences("add_date").equalsIgnoreCase(formattedDate)) {
                                        int count = Integer.parseInt(getpreferences("count"));
                                        if (count == 5) {
                                            Toast.makeText(getApplicationContext(), "Today Limit Over", Toast.LENGTH_SHORT).show();

                                        } else {
                                            int newCount = count + 1;
                                            int points = Integer.parseInt(getpreferences("points"));
                                            int newPoints = points + n;

                                            Log.e("DDd", String.valueOf(n));

                                            Toast.makeText(getApplicationContext(), "You Won " + n + " Points", Toast.LENGTH_SHORT).show();
                                            SavePreferences("points", "" + newPoints);
                                            OneFragment.points.setText("" + newPoints);
                                            SavePreferences("count", "" + newCount);
                                            str1.setText("" + newCount);
                                        }
                                    } else {
                                        SavePreferences("add_date", formattedDate);
                                        SavePreferences("count", "1");
                                        if (n == 0) {
                                            int points = Integer.parseInt(getpreferences("points"));
                                            int newPoints = points + 1;

                                            Toast.makeText(getApplicationContext(), "You Won 1 Points", Toast.LENGTH_SHORT).show();
                                            OneFragment.points.setText("" + newPoints);
                                            SavePreferences("points", "" + newPoints);
                                            str1.setText("1");
                                        } else {
                                            int points = Integer.parseInt(getpreferences("points"));
                                            int newPoints = points + n;

                                            Toast.makeText(getApplicationContext(), "You Won " + n + " Points", Toast.LENGTH_SHORT).show();

                                            OneFragment.points.setText("" + newPoints);
                                            SavePreferences("points", "" + newPoints);
                                            str1.setText("1");
                                        }

                                    }
                                }
                            }, 1200);
                        }
                    });
                }
            }
        });
        // Finishing the activity is enough for the back arrow, because each reward is already
        // written to prefs when it is granted.
        arrow_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The interstitial holds this screen and its listener until it is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
