package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's drawable compatibility helper.
 */
public final class DrawableCompat {

    /**
     * Returns the drawable's layout direction: 0 left to right, 1 right to left.
     */
    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
