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

/** SharedPrefsUtils and SoundUtility. */
public class StorageTest extends ScreenTest {

    @Test
    public void stringsAreStoredBase64InThePackageFile() {
        SharedPrefsUtils.saveString(app, "name", "Élite ✓");
        assertEquals(Base64.encodeToString("Élite ✓".getBytes(), Base64.DEFAULT),
                app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("name", null));
        assertEquals("Élite ✓", SharedPrefsUtils.getString(app, "name"));
        assertEquals("", SharedPrefsUtils.getString(app, "missing"));
    }

    @Test
    public void intsAndTheStartedTimeLiveInTheDefaultPreferences() {
        assertEquals(5, SharedPrefsUtils.getIntegerPreference(app, "Spinner_Left", 5));
        assertEquals(0, SharedPrefsUtils.getStartedTime(app));
        SharedPrefsUtils.setIntegerPreference(app, "Spinner_Left", 3);
        SharedPrefsUtils.setStartedTime(app, 90);
        assertEquals(3, SharedPrefsUtils.getIntegerPreference(app, "Spinner_Left", 5));
        assertEquals(90, SharedPrefsUtils.getStartedTime(app));
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("Spinner_Left", 0));
    }

    @Test
    public void soundsPlayToggleAndStop() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity activity = startHome();
        SoundUtility.playSound(activity, SoundUtility.Key.SpinSound);
        assertTrue(SoundUtility.isPlaySpinSound());
        SoundUtility.StopPlaySpinSound();
        assertFalse(SoundUtility.isPlaySpinSound());
        SoundUtility.playSound(activity, SoundUtility.Key.SpinBackSound);
        assertTrue(SoundUtility.isPlaySpinBGSound());
        SoundUtility.StopPlaySpinBGSound();
        assertFalse(SoundUtility.isPlaySpinBGSound());

        // With no player yet the toggle starts the app background sound, then pauses and resumes it.
        SoundUtility.StopPlayAppBGSound(activity, false);
        assertTrue(SoundUtility.isPlayAppBGSound());
        SoundUtility.StopPlayAppBGSound(activity, false);
        assertFalse(SoundUtility.isPlayAppBGSound());
        SoundUtility.StopPlayAppBGSound(activity, false);
        assertTrue(SoundUtility.isPlayAppBGSound());
        SoundUtility.StopPlayAppBGSound(activity, true);
        assertFalse(SoundUtility.isPlayAppBGSound());
    }
}
