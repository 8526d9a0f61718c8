/*
 * Main screen showing three tab pages (OneFragment, TwoFragment, ThreeFragment) in a ViewPager,
 * with one icon per tab from tabIcons in the same order. ContFiles.admode chooses the ads. Under
 * StartApp, the SDK is initialised before the layout is set and a banner is added in code at the
 * bottom. Under Facebook, a native banner is loaded into its container. Back presses never leave
 * directly; they open a rating and exit dialog whose listeners take over.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.beldevex.freediamondsandelitepass.Fragment.OneFragment;
import com.beldevex.freediamondsandelitepass.Fragment.ThreeFragment;
import com.beldevex.freediamondsandelitepass.Fragment.TwoFragment;
import com.google.android.material.tabs.TabLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
   NativeAdLayout nativeAdLayout;

    /**
     * Indexed by tab position, so the order must match the order fragments are added in
     * setupViewPager.
     */
    private int[] tabIcons = {
            R.drawable.home,
            R.drawable.invited,
            R.drawable.user
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only runs on the StartApp path. It passes ContFiles.startupid with fixed age and gender
        // preferences.
        if (!ContFiles.admode.equalsIgnoreCase("facebook")){
            StartAppSDK.init(HomeActivity.this,ContFiles.startupid, new SDKAdPreferences().setAge(30).setGender(SDKAdPreferences.Gender.FEMALE), true);
        }

        setContentView(R.layout.home);

        if (ContFiles.admode.equalsIgnoreCase("facebook")){
            nativeAdLayout = findViewById(R.id.native_banner_ad_container);
            FacebookAds.loadFbNativebanner2(getApplicationContext(),nativeAdLayout,ContFiles.native_banner);
        }else{

            // The banner is created in code at wrap-content size, centred horizontally and pinned
            // to the bottom of mainLayout.
            RelativeLayout relativeLayout = findViewById(R.id.mainLayout);
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.addView(startAppBanner, bannerParameters);
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Only non-null because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewpager);

        // The adapter must be set before setupWithViewPager so the tabs are created from its three
        // pages.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        setupTabIcons();
    }
    /**
     * Assumes exactly three tabs exist; getTabAt returns null for a missing index. It runs after
     * setupWithViewPager because that call rebuilds the tabs from the adapter.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new OneFragment());
        adapter.addFrag(new TwoFragment());
        adapter.addFrag(new ThreeFragment());
        viewPager.setAdapter(adapter);
    }

    /**
     * Never calls super, so Back never closes this screen by itself. The dialog's buttons decide
     * what happens.
     */
    @Override
    public void onBackPressed() {

        final Dialog dialog = new Dialog(this,R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.backdlg);
        // The window animation is set before show so it applies when the dialog opens and closes.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ImageView btnYes = dialog.findViewById(R.id.btn_yes);
        ImageView btnNo = dialog.findViewById(R.id.btn_no);

        ImageView smile1 = dialog.findViewById(R.id.smile_1);
        ImageView smile2 = dialog.findViewById(R.id.smile_2);
        ImageView smile3 = dialog.findViewById(R.id.smile_3);
        ImageView smile4 = dialog.findViewById(R.id.smile_4);
        ImageView smile5 = dialog.findViewById(R.id.smile_5);

        // Each smiley listener gets this activity and the tapped view first, followed by the other
        // four smileys.
        smile1.setOnClickListener(new RateOneStarClickListener(this, smile1, smile2, smile3, smile4, smile5));
        smile2.setOnClickListener(new RateTwoStarClickListener(this, smile2, smile1, smile3, smile4, smile5));
        smile3.setOnClickListener(new RateThreeStarClickListener(this, smile3, smile1, smile2, smile4, smile5));
        smile4.setOnClickListener(new RateFourStarMarketClickListener(this, smile4, smile1, smile2, smile3, smile5));
        smile5.setOnClickListener(new RateAppListener(this, smile5, smile1, smile2, smile4, smile3));

        btnNo.setOnClickListener(new ExitNoClickListener(this, dialog));
        btnYes.setOnClickListener(new ExitDialogClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Pager adapter backed by a plain list. Position indexes the list directly, so addFrag order
     * is tab order and must be complete before setAdapter.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
