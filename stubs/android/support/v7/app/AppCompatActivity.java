package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base. It is a plain Activity whose
 * getSupportActionBar() hands out the window's action bar.
 */
public class AppCompatActivity extends Activity {

    /**
     * Returns the screen's action bar, or null when the window has none.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // A new wrapper per call; AppCompat keeps one bar.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
