/*
 * Drive the blood method screen, reached from a freshly launched home screen, through its ages,
 * calculate button and count up to 130, then check the loading dialog, result image, share text,
 * input checks and the back-press rating flow.
 */
package app.pelsaza.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.pelsaza.predictor.free.R;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BloodActivityTest {

    /**
     * Idling once lets the click's posted work run, so the loading dialog is already up when the
     * screen is returned.
     */
    private BloodActivity calculate(String mother, String father) throws Exception {
        BloodActivity screen = Screens.open(R.id.bloodButton, BloodActivity.class);
        ((EditText) screen.findViewById(R.id.mothrBlood)).setText(mother);
        ((EditText) screen.findViewById(R.id.dadBlood)).setText(father);
        screen.findViewById(R.id.bloodCalculate).performClick();
        Screens.idle();
        return screen;
    }

    @Test
    public void agesGiveGirlOrBoyAfterTheCount() throws Exception {
        // Mother 25 leaves 1/3 and father 30 leaves 1/2: Girl.
        BloodActivity girl = calculate("25", "30");
        // The screen hides its action bar, and the layout's ad slot is built as the AdView class.
        assertFalse(girl.getActionBar().isShowing());
        assertTrue(girl.findViewById(R.id.adView) instanceof AdView);
        // Passes once progress goes above 130, the Calculating dialog is gone and the girl image
        // shows.
        Screens.assertResult(girl, () -> girl.progress, 130, R.drawable.girl_result);
        assertEquals("Girl", girl.result);
        // Mother 27 and father 28 both leave 0: equal fractions give Boy. The main thread stays
        // busy for the whole count, and each post still acts on the count at which it was posted.
        BloodActivity boy = calculate("27", "28");
        // Polls without idling, so the count's posts queue on the paused main looper until
        // assertResult drains them.
        Screens.waitCount(() -> boy.progress, 130, false);
        Screens.assertResult(boy, () -> boy.progress, 130, R.drawable.boy_result);
    }

    @Test
    public void emptyOrOutOfRangeAgeShowsToastAndStartsNoCount() throws Exception {
        // An empty mother's age, then a father's age of 61; both are rejected.
        for (String[] ages : new String[][] {{"", "30"}, {"25", "61"}}) {
            ShadowToast.reset();
            BloodActivity screen = calculate(ages[0], ages[1]);
            assertEquals("Please Enter valid Input", ShadowToast.getTextOfLatestToast());
            // No loading dialog is added and the input form stays visible.
            assertNull(screen.getFragmentManager().findFragmentByTag("Calculating"));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.bloodLinear).getVisibility());
        }
    }

    @Test
    public void shareSendsTextNamingTheResult() throws Exception {
        BloodActivity screen = calculate("27", "28");
        // The user switches away during the count: its end still closes the dialog.
        Screens.leave(screen);
        Screens.runCount(() -> screen.progress, 130);
        screen.findViewById(R.id.share).performClick();
        // The share tap starts a chooser, so the send intent is read from its EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The double space matches the text as the screen builds it; ages 27 and 28 give Boy.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("future baby is a  Boy "));
    }

    @Test
    public void backAsksForRatingUntilRatedThenReturnsHome() throws Exception {
        BloodActivity screen = Screens.open(R.id.bloodButton, BloodActivity.class);
        // With the Review flag unset, back shows the rating dialog, tagged with the app name,
        // instead of finishing.
        screen.onBackPressed();
        Screens.idle();
        assertFalse(screen.isFinishing());
        DialogFragment rate = (DialogFragment) screen.getFragmentManager()
                .findFragmentByTag(screen.getString(R.string.app_name));
        assertTrue(rate instanceof RateDialog);

        ((AlertDialog) rate.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=app.pelsaza.predictor.free"));

        // With Review set, back finishes, starts a new HomeActivity and sets the
        // slide-in-from-left transition.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_in_left, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
    }
}
