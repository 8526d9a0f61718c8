/*
 * Button that applies a bold font loaded from the app's assets. Every constructor calls init, and
 * init skips the font while the view is shown in a layout editor preview.
 */
package com.beldevex.freediamondsandelitepass;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButtonView extends AppCompatButton {

    public CustomButtonView(Context context) {
        super(context);
        init();
    }

    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Runs after super, so getContext is ready. Typeface.createFromAsset throws if the font file
     * is missing from assets.
     */
    public void init() {
        if (!isInEditMode())
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Somatic_Rounded.otf"),Typeface.BOLD);
    }

}
