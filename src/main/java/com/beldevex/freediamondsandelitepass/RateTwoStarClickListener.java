/*
 * Handles a tap on the second rating star. It fills stars one and two and sets three to five
 * unfilled, with no toast or store launch.
 */
package com.beldevex.freediamondsandelitepass;

import android.view.View;
import android.widget.ImageView;

public class RateTwoStarClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    /**
     * Holds all five star views so the whole row can be reset on each tap, whichever rating was
     * shown before.
     */
    public RateTwoStarClickListener(HomeActivity homeActivity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5){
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
        // Stars three to five are cleared so that a drop from a higher rating displays correctly.
        outline.setImageFromResource(homeActivity,R.drawable.rate_nofill,star3);
        outline.setImageFromResource(homeActivity,R.drawable.rate_nofill,star4);
        outline.setImageFromResource(homeActivity,R.drawable.rate_nofill,star5);
    }
}
