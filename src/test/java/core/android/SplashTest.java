/*
 * Checks that the package's launch intent names Splash and that launching it creates and resumes
 * Splash.
 */
package core.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way Android does: the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherStartsSplashThroughTheRuntime() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Registered before the build, so the callbacks that setup fires are recorded.
        ActivityEvents lifecycle = new ActivityEvents(application);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage("core.android");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        // The activity is built from the class name the intent carries, not from Splash directly,
        // and setup drives it through create, start and resume.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup();

        // Started and other callbacks add nothing, so exactly these two entries are expected.
        assertEquals(List.of("created " + Splash.class.getName(), "resumed " + Splash.class.getName()),
                lifecycle.events);
    }
}
