/*
 * Plays the lucky spin through its lives. A spin costs a life and locks the back button while the
 * wheel turns. When the wheel stops, the slot under the pointer is paid to the reward display, the
 * "Total_Reward" preference, the "points" string and the home tab's balance. With no lives left, a
 * spin is refused; the play button's asset font is checked too.
 */
package com.beldevex.freediamondsandelitepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.widget.TextView;

import com.beldevex.freediamondsandelitepass.Fragment.OneFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;

public class SpinTest extends ScreenTest {

    private static String text(SpinPlayActivity spin, int id) {
        return ((TextView) spin.findViewById(id)).getText().toString();
    }

    @Test
    public void aSpinCostsALifeAndPaysTheSlotWhereTheWheelStops() throws Exception {
        setPref("points", "20");
        SpinPlayActivity spin = open(0, R.id.lucky_spin, SpinPlayActivity.class);
        // Frames follow the clock, so the wheel turns for its whole duration.
        ShadowChoreographer.setPaused(true);
        assertEquals("5", text(spin, R.id.tv_count_left_spinner));
        // Six rounds make the spin last 1800 ms, so the wheel is still running at 1700 ms and
        // stopped by 1900 ms.
        spin.luckyWheelView.setRound(6);
        spin.findViewById(R.id.play).performClick();
        // Lives start at 5, and one is taken as soon as play is tapped.
        assertEquals("4", text(spin, R.id.tv_count_left_spinner));
        assertTrue(spin.luckyWheelView.isRunning());
        // While the wheel turns, the back button only shows a toast and the screen stays.
        spin.onBackPressed();
        assertEquals("Lucky Spin is Spinning..シ", toast());
        assertFalse(spin.isFinishing());
        idleFor(1700);
        assertTrue(spin.luckyWheelView.isRunning());

        idleFor(200);
        assertFalse(spin.luckyWheelView.isRunning());
        Field angle = LuckyWheelView.class.getDeclaredField("angle");
        angle.setAccessible(true);
        // The slot under the pointer at the top: slot i sits there when the wheel has turned -i * 30 degrees.
        int slot = Math.round((360 - (float) angle.get(spin.luckyWheelView) % 360) / 30) % 12;
        int value = spin.itemText.get(slot);
        assertEquals(String.valueOf(value), text(spin, R.id.tv_total_reward));
        assertEquals(value, SharedPrefsUtils.getIntegerPreference(spin, "Total_Reward", 0));
        assertEquals(String.valueOf(20 + value), pref("points"));
        assertEquals(pref("points"), OneFragment.points.getText().toString());
        assertEquals(1, spin.container.getChildCount());
        spin.onBackPressed();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void noSpinWithoutLives() {
        // Zero lives are stored before the screen opens, so it starts with none.
        SharedPrefsUtils.setIntegerPreference(app, "Spinner_Left", 0);
        SpinPlayActivity spin = open(0, R.id.lucky_spin, SpinPlayActivity.class);
        spin.findViewById(R.id.play).performClick();
        assertEquals("Sorry No Life available..シ", toast());
        assertFalse(spin.luckyWheelView.isRunning());
        assertEquals("0", text(spin, R.id.tv_count_left_spinner));
    }

    @Test
    public void playButtonUsesTheBoldAssetFont() {
        CustomButtonView play = open(0, R.id.lucky_spin, SpinPlayActivity.class).findViewById(R.id.play);
        assertEquals(Typeface.BOLD, play.getTypeface().getStyle());
        // The face must come from the bundled font file in bold style.
        assertEquals("fonts/Somatic_Rounded.otf", shadowOf(play.getTypeface()).getFontDescription().getFamilyName());
    }
}
