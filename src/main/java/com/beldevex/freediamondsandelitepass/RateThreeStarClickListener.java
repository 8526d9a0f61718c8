/*
 * Handles a tap on the third rating star. It fills stars one to three, sets four and five
 * unfilled, and shows a long thank-you toast.
 */
package com.beldevex.freediamondsandelitepass;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class RateThreeStarClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    /**
     * Holds every star view so one click can set the full row of five to match a three-star
     * rating.
     */
    public RateThreeStarClickListener(HomeActivity homeActivity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5){
        this.homeActivity = homeActivity;
        this.star1=star1;
        this.star2=star2;
        this.star3=star3;
        this.star4=star4;
        this.star5=star5;
    }
    @Override
    public void onClick(View view) {

        outline.setImageFromResource(homeActivity,R.drawable.rate_fill,star1);
        outline.setImageFromResource(homeActivity,R.drawable.rate_fill,star2);
        outline.setImageFromResource(homeActivity,R.drawable.rate_fill,star3);
        // Stars four and five are cleared because a previous four-star tap may have filled them.
        outline.setImageFromResource(homeActivity,R.drawable.rate_nofill,star4);
        outline.setImageFromResource(homeActivity,R.drawable.rate_nofill,star5);
        // Unlike the four-star listener, this one does not open the store. The toast is the only
        // feedback besides the redrawn stars.
        Toast.makeText(homeActivity,"Thank You For given Review..", Toast.LENGTH_LONG).show();

    }
}
