/*
 * Checks the prize wheel screen end to end and its angle-to-prize mapping. A spin must pay the
 * prize shown both to the "points" string and to the "your_int_key" int, then return to Home after
 * a delay. The mapping test walks the edges of each 30-degree sector, including the zero sector.
 */
package com.beldevex.freediamondsandelitepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrizeWheelTest extends ScreenTest {

    @Test
    public void aSpinPaysThePrizeUnderThePointerThenHomeOpens() {
        app.getSharedPreferences("your_prefs", 0).edit().putInt("your_int_key", 100).commit();
        setPref("points", "7");
        Activity_Spin_Wheel wheel = open(0, R.id.spin_wheel, Activity_Spin_Wheel.class);
        wheel.findViewById(R.id.rl_goto_wallet).performClick();
        next(wheel, HomeActivity.class);

        wheel.findViewById(R.id.button).performClick();
        idleFor(3700);
        String prize = wheel.resultText.getText().toString();
        // 360 - rotation % 360 turns the wheel's rotation into the angle the pointer reads; the
        // prize shown must be the one for that angle.
        assertEquals(wheel.prizeForAngle(360 - wheel.rotation % 360), prize);
        // "0 point" is the only non-numeric prize and pays nothing.
        int paid = prize.equals("0 point") ? 0 : Integer.parseInt(prize);
        assertEquals("You have Got " + prize + " BC Coins ", toast());
        assertEquals(String.valueOf(7 + paid), pref("points"));
        assertEquals(100 + paid, app.getSharedPreferences("your_prefs", 0).getInt("your_int_key", 0));
        idleFor(1500);
        assertTrue(wheel.isFinishing());
        next(wheel, HomeActivity.class);
    }

    @Test
    public void prizeForAngleMapsThirtyDegreeSectorsAndTheZeroSector() {
        Activity_Spin_Wheel wheel = new Activity_Spin_Wheel();
        // Sectors start at 15 degrees and are 30 wide: [15,45) gives 35, [45,75) gives 70, and so
        // on up to [315,345) giving 75.
        int[] angles = {15, 44, 45, 75, 105, 135, 165, 195, 225, 255, 285, 315, 344};
        String[] prizes = {"35", "35", "70", "500", "35", "112", "70", "35", "500", "112", "40", "75", "75"};
        int total = 0;
        for (int i = 0; i < angles.length; i++) {
            assertEquals("angle " + angles[i], prizes[i], wheel.prizeForAngle(angles[i]));
            total += Integer.parseInt(prizes[i]);
        }
        // prizeTotal must equal the sum of the numeric prizes looked up.
        assertEquals(total, wheel.prizeTotal);
        // 345 through 360 and 0 through 14 form the zero sector; looking them up adds nothing to
        // prizeTotal.
        assertEquals("0 point", wheel.prizeForAngle(345));
        assertEquals("0 point", wheel.prizeForAngle(0));
        assertEquals("0 point", wheel.prizeForAngle(14));
        assertEquals("0 point", wheel.prizeForAngle(360));
        assertEquals(total, wheel.prizeTotal);
    }
}
