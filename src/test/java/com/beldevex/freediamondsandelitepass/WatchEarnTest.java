/*
 * Drives the Watch and Earn screen to check its daily reward rules. watch seeds the add_date,
 * count and points preferences, opens the screen from Home and taps watch. After the 1200 ms delay
 * it checks that the count label and OneFragment's points label mirror the saved preferences. A
 * date other than today restarts the count at 1, a same-day count below 5 grows by one, and a
 * count of 5 is refused.
 */
package com.beldevex.freediamondsandelitepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldevex.freediamondsandelitepass.Fragment.OneFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WatchEarnTest extends ScreenTest {

    /**
     * Matches the format the screen writes to add_date, which the first test compares against.
     */
    private final String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());

    /** Opens Watch and Earn from Home, taps watch and waits out the 1200 ms; returns the points won. */
    private int watch(String date, String count) {
        setPref("add_date", date);
        setPref("count", count);
        setPref("points", "10");
        WatchEarn screen = open(0, R.id.watch_earn, WatchEarn.class);
        assertEquals(count, screen.str1.getText().toString());
        screen.findViewById(R.id.watch).performClick();
        idleFor(1200);
        assertEquals(pref("count"), screen.str1.getText().toString());
        assertEquals(pref("points"), OneFragment.points.getText().toString());
        // Points were seeded at 10, so the difference is the reward; for example, 13 saved gives
        // 3.
        return Integer.parseInt(pref("points")) - 10;
    }

    @Test
    public void theFirstRewardOfADayPaysOneToFourAndRestartsTheCount() {
        // The reward is random, so fifteen runs sample its range.
        for (int i = 0; i < 15; i++) {
            int won = watch("01-Jan-2000", "5");
            assertTrue("won " + won, won >= 1 && won <= 4);
            assertEquals("You Won " + won + " Points", toast());
            assertEquals(today, pref("add_date"));
            assertEquals("1", pref("count"));
        }
    }

    @Test
    public void laterRewardsOfTheDayPayZeroToFourAndCountUp() {
        int won = watch(today, "2");
        assertTrue("won " + won, won >= 0 && won <= 4);
        assertEquals("You Won " + won + " Points", toast());
        assertEquals("3", pref("count"));
    }

    @Test
    public void aSixthRewardOfTheDayIsRefused() {
        // A refused tap leaves points at 10, so watch returns 0.
        assertEquals(0, watch(today, "5"));
        assertEquals("Today Limit Over", toast());
        assertEquals("5", pref("count"));
    }
}
