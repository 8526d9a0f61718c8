/*
 * Activity with four redeem cards and one ad. Every card's click shows the same "Insufficient
 * Points" toast; nothing is read or changed. In "facebook" mode the ad is a Facebook native banner
 * using ContFiles.native_banner. In any other mode it is a StartApp Banner added in code.
 */
package com.beldevex.freediamondsandelitepass;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.startapp.sdk.ads.banner.Banner;

public class RedeemNow extends AppCompatActivity {
    CardView get1;
    CardView get2;
    CardView get3;
    CardView get4;
    NativeAdLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem);
        get1=findViewById(R.id.get1);
        get2=findViewById(R.id.get2);
        get3=findViewById(R.id.get3);
        get4=findViewById(R.id.get4);
        // All four listeners are identical; each only shows a short toast and reads no point
        // balance.
        get1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"Insufficient Points",Toast.LENGTH_SHORT).show();
            }
        });
        get2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"Insufficient Points",Toast.LENGTH_SHORT).show();
            }
        });
        get3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"Insufficient Points",Toast.LENGTH_SHORT).show();
            }
        });
        get4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"Insufficient Points",Toast.LENGTH_SHORT).show();
            }
        });



        // Compared ignoring case, so "Facebook" also takes this branch; any other value, including
        // an empty one, falls to StartApp.
        if (ContFiles.admode.equalsIgnoreCase("facebook")){
            nativeAdLayout = findViewById(R.id.native_banner_ad_container);
            FacebookAds.loadFbNativebanner2(getApplicationContext(), nativeAdLayout,ContFiles.native_banner);

        }else{
            // The StartApp banner is not in the layout file; it is added at run time to
            // mainLayout, which must be a RelativeLayout for the rules below to apply.
            RelativeLayout mainLayout = findViewById(R.id.mainLayout);
            Banner startAppBanner = new Banner(RedeemNow.this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Together the two rules place the banner, at its wrapped size, centered horizontally
            // along the bottom edge of mainLayout.
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mainLayout.addView(startAppBanner, bannerParameters);
        }
    }
}
