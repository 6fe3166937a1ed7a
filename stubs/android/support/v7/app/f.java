package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for the support library's activity base (AppCompatActivity) under this build's short
 * name. It is a plain Activity whose f() hands out the window's action bar.
 */
public class f extends Activity {

    /**
     * Returns the screen's action bar, or null when the window has none.
     */
    public a f() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }
}
