/*
 * Base for the screen tests. It runs under Robolectric, holds the application and the Home
 * activity, and reaches each screen by switching Home's ViewPager tab, clicking the entry and
 * building the activity from the intent Home recorded. The preference helpers use the same "pref"
 * file as the app, and idleFor moves the main looper's clock.
 */
package com.beldevex.freediamondsandelitepass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Opens the screens as the app does: from Home, through its tabs. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected HomeActivity home;

    protected HomeActivity startHome() {
        // setup runs create, start and resume, so fragments and views exist once it returns.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    /** Taps an entry on a Home tab and opens the screen that it starts. */
    protected <T extends Activity> T open(int tab, int entry, Class<T> screen) {
        if (home == null) {
            startHome();
        }
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Idling lets the pager attach the chosen tab's fragment before its entry is clicked.
        idleFor(0);
        home.findViewById(entry).performClick();
        return next(home, screen);
    }

    /** The screen that the activity started last, created and resumed. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the recorded intent carries its extras, for example the wheel's
        // start points.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected void setPref(String key, String value) {
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    protected String pref(String key) {
        // The "0" default matches what OneFragment shows for a missing balance.
        return app.getSharedPreferences("pref", Context.MODE_PRIVATE).getString(key, "0");
    }

    protected static String toast() {
        // Returns null when no toast has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper for that long in 10 ms steps, so that delays posted on the way run on time too. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        for (long step = 0; step < millis; step += 10) {
            // Idling for 25 ms, for example, runs steps of 10, 10 and 5 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - step)));
        }
    }
}
