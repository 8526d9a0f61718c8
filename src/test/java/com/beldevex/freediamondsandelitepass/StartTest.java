/*
 * Starts the app the way the system would: it resolves the launcher activity from the manifest,
 * under the real MyApplication class. It then checks Home's toolbar, tabs and banner, lays Home
 * out at 1080x1920 and draws it with native graphics into a PNG file.
 */
package com.beldevex.freediamondsandelitepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: the manifest's launcher activity, under MyApplication. The README's start
 * command runs this class; it saves what Home shows to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensHomeWithToolbarTabsAndBanner() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertEquals(MyApplication.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is looked up from the manifest rather than named, so the cast below
        // checks that the launcher is Home.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertNotNull(home.getSupportActionBar());
        // The toolbar serves as the support action bar, so both titles must match.
        assertEquals(toolbar.getTitle(), home.getSupportActionBar().getTitle());
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        RelativeLayout main = home.findViewById(R.id.mainLayout);
        // assertSame requires exactly Banner as the last child, not a subclass.
        assertSame(Banner.class, main.getChildAt(main.getChildCount() - 1).getClass());

        // Native graphics mode makes the drawing produce real pixels instead of an empty bitmap.
        View root = home.getWindow().getDecorView();
        // EXACTLY specs force a 1080x1920 layout whatever size the test window has.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        // The path is relative to the working directory, which is why target is created first.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
