package android.support.v4.c.a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's drawable compatibility helper (DrawableCompat) under this
 * build's short name.
 */
public final class a_2 {

    /**
     * Returns the drawable's layout direction: 0 left to right, 1 right to left.
     */
    public static int i(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
