/*
 * Renders the support library's DrawerArrowDrawable into a bitmap with native graphics and checks
 * its pixels: three centred bars at progress 0, and at progress 1 an arrow whose tip sits on the
 * start side. Each draw builds a fresh activity for the drawable's theme values and sizes both
 * bounds and bitmap to its intrinsic size.
 */
package app.pelsaza.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerArrowDrawableTest {
    /** The style's colour, from res/values/styles.xml. */
    private static final int COLOR = 0xFF3F51B5;

    private Bitmap draw(float progress, int layoutDirection) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DrawerArrowDrawable drawable = new DrawerArrowDrawable(activity);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Set before drawing, since the drawable reads the direction through DrawableCompat to
        // decide which way the arrow points.
        drawable.setLayoutDirection(layoutDirection);
        drawable.setProgress(progress);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Painted pixels in the columns from x0 to x1. */
    private static int painted(Bitmap bitmap, int x0, int x1) {
        int count = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Any non-zero ARGB value counts, so faint antialiased edges count as painted.
                count += bitmap.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void progressZeroPaintsThreeBars() {
        Bitmap bars = draw(0, View.LAYOUT_DIRECTION_LTR);
        // The intrinsic width is 24 pixels, so column 12 is the centre.
        assertEquals(24, bars.getWidth());
        // Bars of thickness 2 with a half gap of 3: rows 6-7, 11-12 and 16-17 at the centre.
        for (int y = 0; y < 24; y++) {
            boolean bar = y == 6 || y == 7 || y == 11 || y == 12 || y == 16 || y == 17;
            // Bar rows must hold exactly the opaque style colour and every other row must be fully
            // transparent.
            assertEquals("row " + y, bar ? COLOR : 0, bars.getPixel(12, y));
        }
    }

    @Test
    public void progressOnePaintsArrowWithTipOnTheLeftUnlessRightToLeft() {
        Bitmap arrow = draw(1, View.LAYOUT_DIRECTION_LTR);
        assertTrue(painted(arrow, 0, 12) > painted(arrow, 12, 24));
        Bitmap mirrored = draw(1, View.LAYOUT_DIRECTION_RTL);
        assertTrue(painted(mirrored, 12, 24) > painted(mirrored, 0, 12));
    }
}
