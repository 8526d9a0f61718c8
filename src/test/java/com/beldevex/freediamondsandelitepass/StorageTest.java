/*
 * Tests two helpers on the Robolectric app that ScreenTest provides. SharedPrefsUtils keeps
 * strings Base64-encoded in a preferences file named after the package, and keeps ints and the
 * started time in the default preferences. SoundUtility creates media players for the spin, spin
 * background and app background sounds. The sound test records every ShadowMediaPlayer created in
 * players. After each stop it switches them to device-like invalid-state behaviour, so the
 * repeated stop that follows would throw if it touched a released player. Media durations are
 * faked at 1000 ms so idleFor can run the looping tracks.
 */
package com.beldevex.freediamondsandelitepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** SharedPrefsUtils and SoundUtility. */
public class StorageTest extends ScreenTest {

    @Test
    public void stringsAreStoredBase64InThePackageFile() {
        SharedPrefsUtils.saveString(app, "name", "Élite ✓");
        // The raw value stored under the key must equal exactly this encoding of the
        // default-charset bytes, and the non-ASCII text tests that the round trip keeps every
        // character.
        assertEquals(Base64.encodeToString("Élite ✓".getBytes(), Base64.DEFAULT),
                app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("name", null));
        assertEquals("Élite ✓", SharedPrefsUtils.getString(app, "name"));
        // An absent key reads as an empty string, not null.
        assertEquals("", SharedPrefsUtils.getString(app, "missing"));
    }

    @Test
    public void intsAndTheStartedTimeLiveInTheDefaultPreferences() {
        // Nothing is stored yet, so the default argument 5 comes back and the started time reads
        // 0.
        assertEquals(5, SharedPrefsUtils.getIntegerPreference(app, "Spinner_Left", 5));
        assertEquals(0, SharedPrefsUtils.getStartedTime(app));
        SharedPrefsUtils.setIntegerPreference(app, "Spinner_Left", 3);
        SharedPrefsUtils.setStartedTime(app, 90);
        assertEquals(3, SharedPrefsUtils.getIntegerPreference(app, "Spinner_Left", 5));
        assertEquals(90, SharedPrefsUtils.getStartedTime(app));
        // Reading the default preferences directly shows that the int lives there, not in the
        // package-named file.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("Spinner_Left", 0));
    }

    /** Every player made. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** From here on a call on a released player throws IllegalStateException, as on a device. */
    private void failAsOnADevice() {
        for (ShadowMediaPlayer player : players) {
            // Only players made so far are switched, and players created later keep their earlier
            // behaviour.
            player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        }
    }

    @Test
    public void soundsPlayToggleLoopAndStop() {
        // Every source reports a 1000 ms duration and no preparation delay, so tracks finish, and
        // loop, on the scheduler's clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records each shadow so the number of players and their release states can be checked at
        // the end.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity activity = startHome();
        SoundUtility.playSound(activity, SoundUtility.Key.SpinSound);
        assertTrue(SoundUtility.isPlaySpinSound());
        SoundUtility.StopPlaySpinSound();
        failAsOnADevice();
        assertFalse(SoundUtility.isPlaySpinSound());
        // A second stop must not touch the released player, or EMULATE would make it throw.
        SoundUtility.StopPlaySpinSound();
        SoundUtility.playSound(activity, SoundUtility.Key.SpinBackSound);
        assertTrue(SoundUtility.isPlaySpinBGSound());
        SoundUtility.StopPlaySpinBGSound();
        failAsOnADevice();
        assertFalse(SoundUtility.isPlaySpinBGSound());
        SoundUtility.StopPlaySpinBGSound();

        // With no player yet the toggle starts the app background sound, then pauses and resumes it.
        SoundUtility.StopPlayAppBGSound(activity, false);
        assertTrue(SoundUtility.isPlayAppBGSound());
        SoundUtility.StopPlayAppBGSound(activity, false);
        assertFalse(SoundUtility.isPlayAppBGSound());
        SoundUtility.StopPlayAppBGSound(activity, false);
        assertTrue(SoundUtility.isPlayAppBGSound());
        SoundUtility.StopPlayAppBGSound(activity, true);
        assertFalse(SoundUtility.isPlayAppBGSound());

        // Both background tracks loop (1 s each), and every finished or replaced player is released.
        SoundUtility.playSound(activity, SoundUtility.Key.AppBackSound);
        SoundUtility.playSound(activity, SoundUtility.Key.SpinBackSound);
        // 3500 ms lets each 1000 ms background track run through three times.
        idleFor(3500);
        assertTrue(SoundUtility.isPlayAppBGSound());
        assertTrue(SoundUtility.isPlaySpinBGSound());
        SoundUtility.playSound(activity, SoundUtility.Key.SpinSound);
        SoundUtility.playSound(activity, SoundUtility.Key.SpinSound);
        // Thirteen counts every player made over the whole test, including those from the earlier
        // steps.
        assertEquals(13, players.size());
        int released = 0;
        for (ShadowMediaPlayer player : players) {
            // END is the state a player reaches once it is released.
            released += player.getState() == ShadowMediaPlayer.State.END ? 1 : 0;
        }
        assertEquals("all but the three current players", 10, released);
    }
}
