/*
 * Drive the Chinese calendar screen from a freshly launched home screen: pick a month in the
 * spinner, enter the mother's age, tap calculate and follow the count up to 150. They check the
 * result image, the share text, how empty and out-of-range ages are refused, and that the info
 * image opens the chart.
 */
package app.pelsaza.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.pelsaza.predictor.free.R;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChinessActivityTest {

    /**
     * Matches months by item text; a name not in the list leaves the spinner's default selection.
     */
    private ChinessActivity calculate(String age, String month) throws Exception {
        ChinessActivity screen = Screens.open(R.id.chineseButton, ChinessActivity.class);
        Spinner spinner = (Spinner) screen.findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(month)) {
                spinner.setSelection(i);
            }
        }
        ((EditText) screen.findViewById(R.id.mothrAge)).setText(age);
        screen.findViewById(R.id.calculate).performClick();
        Screens.idle();
        return screen;
    }

    @Test
    public void ageAndMonthGiveGirlOrBoyAfterTheCount() throws Exception {
        ChinessActivity girl = calculate("18", "January");
        // The spinner holds twelve month entries.
        assertEquals(12, ((Spinner) girl.findViewById(R.id.spinner)).getCount());
        assertFalse(girl.getActionBar().isShowing());
        assertTrue(girl.findViewById(R.id.adView) instanceof AdView);
        // This screen's count ends past 150, not 130 as on the blood screen.
        Screens.assertResult(girl, () -> girl.progress, 150, R.drawable.girl_result);
        // The main thread stays busy for the whole count, and each post still acts on its own count.
        ChinessActivity boy = calculate("30", "December");
        // Polls without idling so the posts queue on the paused looper; assertResult then drains
        // them.
        Screens.waitCount(() -> boy.progress, 150, false);
        Screens.assertResult(boy, () -> boy.progress, 150, R.drawable.boy_result);
    }

    @Test
    public void emptyAgeMarksTheFieldAndOutOfRangeShowsToast() throws Exception {
        // An empty age gives an error on the field rather than a toast, and starts no dialog.
        ChinessActivity empty = calculate("", "May");
        assertEquals("can't be empty", ((EditText) empty.findViewById(R.id.mothrAge)).getError().toString());
        assertNull(empty.getFragmentManager().findFragmentByTag("Calculating"));

        // 46 and 0 both lie outside the accepted ages, so each gives the date toast and keeps the
        // form shown.
        for (String age : new String[] {"46", "0"}) {
            ShadowToast.reset();
            ChinessActivity wrong = calculate(age, "May");
            assertEquals("Please Correct Date", ShadowToast.getTextOfLatestToast());
            assertNull(wrong.getFragmentManager().findFragmentByTag("Calculating"));
            assertEquals(View.VISIBLE, wrong.findViewById(R.id.container).getVisibility());
        }
    }

    @Test
    public void infoImageOpensTheChart() throws Exception {
        ChinessActivity screen = Screens.open(R.id.chineseButton, ChinessActivity.class);
        screen.findViewById(R.id.imgBtn).performClick();
        Screens.idle();
        // The chart dialog is added under an empty tag.
        assertTrue(screen.getFragmentManager().findFragmentByTag("") instanceof ImageDialog);
    }

    @Test
    public void shareSendsTextNamingTheResult() throws Exception {
        ChinessActivity screen = calculate("18", "February");
        // The user switches away during the count: its end still closes the dialog.
        Screens.leave(screen);
        Screens.runCount(() -> screen.progress, 150);
        screen.findViewById(R.id.share).performClick();
        // The started intent is a chooser; its EXTRA_INTENT holds the send intent.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Here one space precedes the result, unlike the blood text; age 18 in February gives Boy.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("future baby is a Boy "));
    }
}
