/*
 * Drives Home: its tabs and entries, its banner under each admode, and the exit dialog that the
 * back button shows. The dialog's five smileys act as a rating. Ratings 1 and 2 only fill stars, 3
 * also thanks the user, and 4 and 5 open the store listing or report that Play is missing. No and
 * Yes either keep Home or finish it.
 */
package com.beldevex.freediamondsandelitepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beldevex.freediamondsandelitepass.Fragment.OneFragment;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends ScreenTest {

    /**
     * Smiley ids in rating order, so SMILES[k - 1] gives a rating of k.
     */
    private static final int[] SMILES = {R.id.smile_1, R.id.smile_2, R.id.smile_3, R.id.smile_4, R.id.smile_5};

    private Dialog exitDialog() {
        // The back button opens the exit dialog rather than leaving; the latest dialog shown is
        // taken as that dialog.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void tabsShowTheBalanceAndOpenEveryScreen() {
        setPref("points", "42");
        // The prize wheel reads its start points from this int, not from the "pref" string.
        app.getSharedPreferences("your_prefs", 0).edit().putInt("your_int_key", 70).commit();
        startHome();
        assertEquals("42", OneFragment.points.getText().toString());
        open(0, R.id.lucky_spin, SpinPlayActivity.class);
        // Tab 0 holds the four earning entries, tab 1 the extra bonus and tab 2 the redeem entry.
        assertEquals(70, open(0, R.id.spin_wheel, Activity_Spin_Wheel.class).startPoints);
        open(0, R.id.watch_earn, WatchEarn.class);
        open(0, R.id.win_elite_pass, WinElitePAss.class);
        open(1, R.id.extra_bonus, Extrabonus.class);
        open(2, R.id.redeem, RedeemNow.class);
    }

    @Test
    public void facebookModeLeavesOutTheStartAppBanner() {
        // admode is static, so the finally block restores it even when an assertion fails.
        ContFiles.admode = "Facebook";
        try {
            RelativeLayout main = startHome().findViewById(R.id.mainLayout);
            for (int i = 0; i < main.getChildCount(); i++) {
                assertFalse(main.getChildAt(i) instanceof Banner);
            }
        } finally {
            ContFiles.admode = "";
        }
    }

    @Test
    public void smileysFillTheirStarsAndFourOrFiveOpenTheStore() {
        startHome();
        Dialog dialog = exitDialog();
        for (int rating = 1; rating <= 5; rating++) {
            ShadowToast.reset();
            dialog.findViewById(SMILES[rating - 1]).performClick();
            for (int i = 0; i < 5; i++) {
                ImageView smile = dialog.findViewById(SMILES[i]);
                // For rating k, smileys 1 to k must show rate_fill and the rest rate_nofill; for
                // example, rating 2 fills 1 and 2 and leaves 3 to 5 empty.
                assertEquals("rating " + rating + ", smile " + (i + 1), i < rating ? R.drawable.rate_fill : R.drawable.rate_nofill,
                        shadowOf(smile.getDrawable()).getCreatedFromResId());
            }
            assertEquals(rating == 3 ? "Thank You For given Review.." : null, toast());
            Intent store = shadowOf(home).getNextStartedActivity();
            // Only ratings 4 and 5 start an intent: a market link for this package.
            if (rating >= 4) {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
            } else {
                assertNull(store);
            }
        }
    }

    @Test
    public void withoutAStoreFourAndFiveSayPlayIsMissing() {
        // With checkActivities on, the runner refuses intents that no installed activity handles,
        // so the market link fails and the screen must answer with a toast.
        shadowOf(app).checkActivities(true);
        startHome();
        Dialog dialog = exitDialog();
        for (int smile : new int[] {R.id.smile_4, R.id.smile_5}) {
            ShadowToast.reset();
            dialog.findViewById(smile).performClick();
            assertEquals("You don't have Google Play installed", toast());
        }
    }

    @Test
    public void noKeepsHomeAndYesFinishesIt() {
        startHome();
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        // No only dismisses the dialog; Yes must dismiss it and finish Home.
        assertFalse(home.isFinishing());
        dialog = exitDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
