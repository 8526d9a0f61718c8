/*
 * Reaches the bonus, elite pass and redeem screens through Home's tabs and checks what each tap
 * starts, what it pays and which toast it shows. The "points" and flag preferences are seeded
 * beforehand and read back afterwards. The ad slots are checked for what the screens show when no
 * native ad loads.
 */
package com.beldevex.freediamondsandelitepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldevex.freediamondsandelitepass.Fragment.OneFragment;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Extra bonus, elite pass, participate and redeem. */
public class BonusTest extends ScreenTest {

    /** Taps the view and returns the intent that it started. */
    private static Intent tap(Activity screen, int id) {
        // Returns null when the tap started no activity, which the participate test relies on.
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertNoAdShown(Activity screen) {
        LinearLayout slot = screen.findViewById(R.id.nativeAdLayout);
        // No native ad loads under the test runner, so the slot's first child must be a TextView
        // with the error text.
        assertEquals("Error while loading Native Ad", ((TextView) slot.getChildAt(0)).getText().toString());
    }

    @Test
    public void extraBonusPaysShareTelegramAndInstagramAndOpensThem() {
        // Starting at 20, share pays 5 (25), Telegram 10 (35) and Instagram 10 (45).
        setPref("points", "20");
        Extrabonus bonus = open(1, R.id.extra_bonus, Extrabonus.class);
        assertNoAdShown(bonus);
        assertEquals(Intent.ACTION_CHOOSER, tap(bonus, R.id.li2).getAction());
        assertEquals("25", pref("points"));
        assertEquals("t.me", tap(bonus, R.id.li3).getData().getHost());
        assertEquals("35", pref("points"));
        assertEquals("www.instagram.com", tap(bonus, R.id.li5).getData().getHost());
        assertEquals("45", pref("points"));
        assertEquals("45", OneFragment.points.getText().toString());
        // Each paid bonus sets its flag to "1", so the three concatenate to "111".
        assertEquals("111", pref("share") + pref("telegram") + pref("insta"));
        // The rating entry opens the store but pays nothing, so points stay at 45.
        assertEquals("market://details?id=" + app.getPackageName(), tap(bonus, R.id.li4).getDataString());
        assertEquals("45", pref("points"));
        bonus.findViewById(R.id.back1).performClick();
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void eachBonusIsPaidOnceThenOnlyOpensItsTarget() {
        // With all three flags preset, every tap still opens its target, but the balance stays at
        // 20.
        setPref("points", "20");
        for (String flag : new String[] {"share", "telegram", "insta"}) {
            setPref(flag, "1");
        }
        Extrabonus bonus = open(1, R.id.extra_bonus, Extrabonus.class);
        assertEquals(Intent.ACTION_CHOOSER, tap(bonus, R.id.li2).getAction());
        assertEquals("t.me", tap(bonus, R.id.li3).getData().getHost());
        assertEquals("www.instagram.com", tap(bonus, R.id.li5).getData().getHost());
        assertEquals("20", pref("points"));
    }

    @Test
    public void elitePassShowsTodayAndParticipateOpensParactient() {
        WinElitePAss pass = open(0, R.id.win_elite_pass, WinElitePAss.class);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()),
                ((TextView) pass.findViewById(R.id.date)).getText().toString());
        // Participate starts nothing at once. Paractient only appears after the delayed step that
        // the 2400 ms idle lets run.
        assertNull(tap(pass, R.id.partice));
        idleFor(2400);
        next(pass, Paractient.class);
        pass.findViewById(R.id.back).performClick();
        assertTrue(pass.isFinishing());
    }

    @Test
    public void paractientShowsTheAdErrorAndGoesBackHome() {
        WinElitePAss pass = open(0, R.id.win_elite_pass, WinElitePAss.class);
        tap(pass, R.id.partice);
        idleFor(2400);
        Paractient paractient = next(pass, Paractient.class);
        assertNoAdShown(paractient);
        paractient.findViewById(R.id.go_back).performClick();
        assertTrue(paractient.isFinishing());
        next(paractient, HomeActivity.class);
    }

    @Test
    public void redeemCardsAnswerInsufficientPoints() {
        RedeemNow redeem = open(2, R.id.redeem, RedeemNow.class);
        // With no points saved, every one of the four cards must refuse; the toast is reset so
        // each card's own toast is checked.
        for (int id : new int[] {R.id.get1, R.id.get2, R.id.get3, R.id.get4}) {
            ShadowToast.reset();
            redeem.findViewById(id).performClick();
            assertEquals("Insufficient Points", toast());
        }
        RelativeLayout main = redeem.findViewById(R.id.mainLayout);
        // The StartApp banner is expected as the last child of the redeem layout.
        assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof Banner);
    }
}
