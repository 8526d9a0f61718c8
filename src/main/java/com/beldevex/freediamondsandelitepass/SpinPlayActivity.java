/*
 * Runs a lucky-wheel screen where each spin uses up one stored spin and adds the landed reward to
 * two stored totals. onCreate builds the wheel from two parallel lists and places a banner ad,
 * Facebook or StartApp depending on ContFiles.admode. In Facebook mode it also loads an
 * interstitial ad. A tap on play shows an ad where one is available, and spin runs after the ad
 * closes or fails to show. The wheel's selection callback re-enables play, credits the reward to
 * TOTAL_REWARD and to the "points" string preference, refreshes both counters and starts a
 * confetti stream.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.beldevex.freediamondsandelitepass.Fragment.OneFragment;
import com.github.jinatonic.confetti.CommonConfetti;
import com.github.jinatonic.confetti.ConfettiManager;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SpinPlayActivity extends BaseActivity {

    /**
     * These four gold shades are built in bindView and passed to every confetti stream started by
     * generateStream.
     */
    protected int[] colors;
    protected ViewGroup container;
    LuckyWheelView luckyWheelView;
    CustomButtonView btn_play;
    private TextView tv_total_reward, tv_count_left_spinner;
    ProgressDialog progressDialog;
    StartAppAd startAppAd;
    NativeAdLayout nativeAdLayout;
    private InterstitialAd interstitialAd;
    /**
     * The play button's view is stored on each tap so that the interstitial's dismiss callback,
     * which has no view of its own, can pass it to spin.
     */
    View view;

    /**
     * A confetti manager is added on every win and none are removed here, so the list grows for
     * the life of the screen.
     */
    private final List<ConfettiManager> activeConfettiManagers = new ArrayList<>();

    List<LuckyItem> data = new ArrayList<>();

    Boolean isCalled = false;

    /**
     * Matched by position with itemText: entry i becomes the colour of wheel segment i in addData.
     * Both lists hold 12 entries.
     */
    List<Integer> itemColor=new ArrayList<>(Arrays.asList(15918774, 1547163,
            15221081, 16163101, 11683730,
            8571065, 14653629,1613520,15218567,16510042,16510042,7522525));

    /**
     * Reward values in wheel order. Segment i shows itemText[i], and onRoundSelected reads rewards
     * from this list by position.
     */
    List<Integer> itemText = new ArrayList<>(Arrays.asList(0, 2, 4, 5, 8,
            3, 1, 6, 9, 10, 7, 11));


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spin_play);
        // bindView must run before addData, because addData calls setData on the wheel view that
        // bindView looks up.
        bindView();
        addData();
        progressDialog = new ProgressDialog(SpinPlayActivity.this);
        progressDialog.setMessage("Please wait..");
        startAppAd = new StartAppAd(this);
        // The same admode test appears again below: the first picks the banner type, the second
        // decides whether to load an interstitial.
        if (ContFiles.admode.equalsIgnoreCase("facebook")) {
            nativeAdLayout = findViewById(R.id.native_banner_ad_container);
            FacebookAds.loadFbNativebanner2(getApplicationContext(), nativeAdLayout, ContFiles.native_banner);
        } else {
            RelativeLayout mainLayout = findViewById(R.id.mainLayout);
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The StartApp banner is added at run time, centred at the bottom of mainLayout,
            // because the layout holds no view for it.
            mainLayout.addView(startAppBanner, bannerParameters);

        }
        if (ContFiles.admode.equalsIgnoreCase("facebook")) {
            this.interstitialAd = new InterstitialAd(this, ContFiles.facebook_inter1);
            try {
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                        Log.e("TAG", "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        progressDialog.dismiss();
                        spin(view);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.d("TAG", "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.d("TAG", "Interstitial ad impression logged!");
                    }
                };
                // Only the Facebook listener is attached here. The ad is shown later from the play
                // button once isAdLoaded reports true.
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } catch (Exception e) {

            }
        }
    }


    private void bindView() {
        luckyWheelView = findViewById(R.id.luckyWheel);
        tv_total_reward = findViewById(R.id.tv_total_reward);
        tv_count_left_spinner = findViewById(R.id.tv_count_left_spinner);
        btn_play = findViewById(R.id.play);
        container = findViewById(R.id.container);

        Resources resources = getResources();
        colors = new int[]{
                resources.getColor(R.color.gold_dark),
                resources.getColor(R.color.gold_med),
                resources.getColor(R.color.gold),
                resources.getColor(R.color.gold_light)
        };

        // Both counters are filled from preferences here, and spin and onRoundSelected later parse
        // these same TextViews as the current values.
        textReward(SpinPlayActivity.this, tv_total_reward);
        textSpinnerCount(SpinPlayActivity.this, tv_count_left_spinner);


        btn_play.setOnClickListener(view -> {
            SpinPlayActivity.this.view = view;
            if (ContFiles.admode.equalsIgnoreCase("facebook")) {
                // With no loaded interstitial the spin starts at once. Otherwise a progress dialog
                // shows for 1200 ms, then the ad shows, and its dismiss callback starts the spin.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    progressDialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            interstitialAd.show();

                        }
                    }, 1200);
                } else {
                    spin(view);
                }
            } else {
                // In StartApp mode the spin runs after the ad is hidden or when it is not
                // displayed at all, so every tap leads to a spin.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                        spin(view);
                    }

                    @Override
                    public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                    }


                    @Override
                    public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                        spin(view);
                    }
                });
            }
        });
        // The wheel reports the landed index here when a spin ends. That is where play is
        // re-enabled and the reward is credited.
        luckyWheelView.setLuckyRoundItemSelectedListener(index -> SpinPlayActivity.this.onRoundSelected(index));

        findViewById(R.id.img_back).setOnClickListener(this::onBackClicked);

    }

    public void spin(View view) {
        // The count of spins left is read from the TextView, not from preferences.
        // textSpinnerCount keeps the two in step after every change.
        if (Integer.parseInt(tv_count_left_spinner.getText().toString()) == 0) {
            Toast.makeText(getApplicationContext(), "Sorry No Life available..シ", Toast.LENGTH_SHORT).show();
        } else {
            // Play stays disabled until onRoundSelected runs, which blocks a second spin while the
            // wheel turns.
            btn_play.setEnabled(false);
            // nextInt's bound is data.size() - 1, so with 12 items the target index is 0 to 10.
            int index = new Random().nextInt(data.size() - 1);
            luckyWheelView.startLuckyWheelWithTargetIndex(index);
            // Stores the shown count minus one; for example, a display of 5 saves 4, and the
            // refresh then shows 4.
            SharedPrefsUtils.setIntegerPreference(SpinPlayActivity.this, Constant.SPINNER_LEFT, Integer.parseInt(tv_count_left_spinner.getText().toString()) - 1);
            textSpinnerCount(SpinPlayActivity.this, tv_count_left_spinner);
        }
    }

    public void onRoundSelected(int index) {

        Log.e("ssss", String.valueOf(index));
        // The reward is taken from itemText at index - 1, except that index 0 maps to position 0.
        // For example, index 3 reads itemText[2], which is 4.
        Log.e("ssss", String.valueOf(itemText.get(index==0?0:index-1)));
        btn_play.setEnabled(true);
        // The new total is the value shown in tv_total_reward plus that reward, and textReward
        // then redraws it from the saved preference.
        SharedPrefsUtils.setIntegerPreference(SpinPlayActivity.this, Constant.TOTAL_REWARD, Integer.parseInt(tv_total_reward.getText().toString()) + itemText.get(index==0?0:index-1));
        textReward(SpinPlayActivity.this, tv_total_reward);

        activeConfettiManagers.add(generateStream());


        // "points" is a second running total stored as a string in the "pref" file. A missing key
        // reads as "0", so the first win stores just the reward.
        int points = Integer.parseInt(getpreferences("points"))+itemText.get(index==0?0:index-1);
        SavePreferences("points",""+ points);

        // Writes straight to the static TextView that OneFragment exposes, so its display updates
        // while this screen is open.
        OneFragment.points.setText(""+points);

    }
    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences= getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the new value is on disk before onRoundSelected returns.
        editor.commit();
    }



    public String getpreferences(String key){
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        return prefs.getString(key, "0");
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    private void addData() {
        for (int i = 0; i < itemText.size(); i++) {
            data.add(new LuckyItem(String.valueOf(itemText.get(i)), itemColor.get(i)));
        }
        luckyWheelView.setData(data);
        // The wheel gets a random round count from 6 to 17, since nextInt(12) yields 0 to 11.
        luckyWheelView.setRound(new Random().nextInt(12) + 6);
    }

    public ConfettiManager generateStream() {
        // Each stream rains confetti over the container in the four gold colours for 4000 ms.
        return CommonConfetti.rainingConfetti(container, colors).stream(4000);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored with a toast while the wheel is turning, so the screen cannot close
        // before the reward is credited.
        if (luckyWheelView.isRunning()) {
            Toast.makeText(getApplicationContext(), "Lucky Spin is Spinning..シ", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }


    public static void textReward(Context context, TextView tv) {
        // A stored total of zero, a negative total or no total at all shows "0". Only positive
        // totals are shown as stored.
        if (SharedPrefsUtils.getIntegerPreference(context, Constant.TOTAL_REWARD, 0) > 0) {
            tv.setText(String.valueOf(SharedPrefsUtils.getIntegerPreference(context, Constant.TOTAL_REWARD, 0)));
        } else{
            tv.setText("0");
        }
    }

    public static void textSpinnerCount(Context context, TextView tv) {
        // With nothing saved yet the count defaults to 5, so a new user sees five spins.
        tv.setText(String.valueOf(SharedPrefsUtils.getIntegerPreference(context, Constant.SPINNER_LEFT, 5)));
    }

    @Override
    public void onDestroy() {
        // The interstitial holds this screen and its listener until it is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
