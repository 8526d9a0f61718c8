/*
 * Click listener for a five-star rating row: any tap fills all five star images and then opens
 * this app's page in the store app, or shows a toast when no installed app can handle that link.
 */
package com.beldevex.freediamondsandelitepass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class RateAppListener implements ImageView.OnClickListener {

    public final ImageView image5;
    public final ImageView image4;
    public final ImageView image3;
    public final ImageView image2;
    public final ImageView image1;
    public final HomeActivity homeActivity;

    /**
     * Keeps the activity as the context for drawables, resources and startActivity, plus the five
     * stars in order.
     */
    public RateAppListener(HomeActivity backActivity, ImageView imageview1, ImageView imageview2, ImageView imageview3, ImageView imageview4, ImageView imageview5) {
        homeActivity = backActivity;
        image1=imageview1;
        image2=imageview2;
        image3=imageview3;
        image4=imageview4;
        image5=imageview5;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is ignored, so every star gives the same result: all five show
        // rate_fill.
        outline.setImageFromResource(homeActivity, R.drawable.rate_fill, image1);
        outline.setImageFromResource(homeActivity, R.drawable.rate_fill, image2);
        outline.setImageFromResource(homeActivity, R.drawable.rate_fill, image3);
        outline.setImageFromResource(homeActivity, R.drawable.rate_fill, image4);
        // The fifth star is set through the activity's Resources directly instead of through the
        // outline helper used for the first four.
        image5.setImageDrawable(homeActivity.getResources().getDrawable(R.drawable.rate_fill));
        try {
            homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + homeActivity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(homeActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

        }

    }
}
