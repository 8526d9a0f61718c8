/*
 * Static helper that resolves a drawable resource through the context and sets it on the given
 * ImageView.
 */
package com.beldevex.freediamondsandelitepass;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts a drawable resource on an ImageView; the rating listeners use it for the star states.
 */
public class outline {

    public static void setImageFromResource(Context context, int drawable, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(drawable));
    }
}
