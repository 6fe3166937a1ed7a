/*
 * Drives the app from tests as a user would: launch starts the manifest's launcher activity, and
 * open taps a home button and builds the screen from the intent it recorded. Posted work on the
 * paused main looper runs only inside idle, so the count helpers decide when it runs while they
 * poll progress.
 */
package app.pelsaza.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.pelsaza.predictor.free.R;

import java.util.function.IntSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's screens as the app joins them, and runs a method screen's count. */
final class Screens {

    /** Starts the activity of the manifest's launcher intent, visible. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Null if the manifest names no launcher activity, which ends the test with a
        // NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Clicks a home screen button and starts the screen that it opens. */
    static <T extends Activity> T open(int buttonId, Class<T> screen) throws ClassNotFoundException {
        Activity home = launch();
        home.findViewById(buttonId).performClick();
        // Robolectric records the intent the click started without starting anything, so it is
        // read here.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Idles the paused main looper every few milliseconds until the count passes last. */
    static void runCount(IntSupplier progress, int last) throws InterruptedException {
        waitCount(progress, last, true);
        // One more idle runs what was posted after the final poll.
        idle();
    }

    /** Waits until the count passes last, idling the main looper on the way only if asked. */
    static void waitCount(IntSupplier progress, int last, boolean idling) throws InterruptedException {
        // After 30 seconds the wait ends without failing; the caller's later asserts catch a count
        // that never finished.
        long deadline = System.currentTimeMillis() + 30_000;
        // Stops only on a value above last: with last 130, a read of 130 keeps waiting and 131
        // ends it.
        while (progress.getAsInt() <= last && System.currentTimeMillis() < deadline) {
            if (idling) {
                idle();
            }
            Thread.sleep(5);
        }
    }

    /** Leaves the screen as the system does when the user switches away: pause, stop, save state. */
    static void leave(Activity screen) {
        Instrumentation host = new Instrumentation();
        host.callActivityOnPause(screen);
        host.callActivityOnStop(screen);
        // Once state is saved, an ordinary fragment commit throws, so whatever the count does at
        // its end must cope with a saved state.
        host.callActivityOnSaveInstanceState(screen, new Bundle());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that the loading dialog is up, runs the count, then checks that the dialog is gone and
     * the result shows the image.
     */
    static void assertResult(Activity screen, IntSupplier progress, int last, int image) throws InterruptedException {
        assertNotNull(screen.getFragmentManager().findFragmentByTag("Calculating"));
        runCount(progress, last);
        assertNull(screen.getFragmentManager().findFragmentByTag("Calculating"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.resultRL).getVisibility());
        ImageView child = (ImageView) screen.findViewById(R.id.childImage);
        // Compares the resource the image was created from, not its pixels.
        assertEquals(image, shadowOf(child.getDrawable()).getCreatedFromResId());
    }
}
