/*
 * Handles a tap on the fourth rating star. It fills the first four stars, shows the fifth as
 * unfilled, and then tries to open this app's page in the store app.
 */
package com.beldevex.freediamondsandelitepass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class RateFourStarMarketClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    /**
     * Holds all five star views so that each click can redraw the whole row, not only the star
     * that was tapped.
     */
    public RateFourStarMarketClickListener(HomeActivity homeActivity,ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5){
        this.homeActivity = homeActivity;
        this.star1=star1;
        this.star2=star2;
        this.star3=star3;
        this.star4=star4;
        this.star5=star5;
    }
    @Override
    public void onClick(View view) {

        // The stars are redrawn before the store intent starts, so the four-star state stays
        // visible even if the store cannot be opened.
        outline.setImageFromResource(homeActivity,R.drawable.rate_fill,star1);
        outline.setImageFromResource(homeActivity,R.drawable.rate_fill,star2);
        outline.setImageFromResource(homeActivity,R.drawable.rate_fill,star3);
        outline.setImageFromResource(homeActivity,R.drawable.rate_fill,star4);
        // The fifth star gets the unfilled drawable straight from the activity's resources instead
        // of through outline.setImageFromResource.
        star5.setImageDrawable(homeActivity.getResources().getDrawable(R.drawable.rate_nofill));
        try {
            // The market: URI is built from this app's package name, so the store opens on this
            // app's own listing. If no activity can handle the URI, the catch shows a long toast
            // instead.
            homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +homeActivity.getPackageName())));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(homeActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

        }

    }
}
