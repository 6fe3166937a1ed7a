/*
 * Starts the app through its manifest launcher intent and checks that it lands on HomeActivity
 * with the title in App.babyTypeface, that each button opens its method screen, and that a tap
 * finishes the home screen.
 */
package app.pelsaza.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.pelsaza.predictor.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheMethodScreens() throws Exception {
        Activity home = Screens.launch();
        assertEquals(HomeActivity.class, home.getClass());
        assertNotNull(App.babyTypeface);
        assertSame(App.babyTypeface, ((TextView) home.findViewById(R.id.homeTitle)).getTypeface());

        // Each open launches its own fresh home screen, so these calls leave home untouched.
        assertNotNull(Screens.open(R.id.bloodButton, BloodActivity.class));
        assertNotNull(Screens.open(R.id.chineseButton, ChinessActivity.class));
        home.findViewById(R.id.bloodButton).performClick();
        assertTrue(home.isFinishing());
    }
}
