package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar under this build's short name. It wraps the
 * platform's ActionBar.
 */
public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Hides the bar.
     */
    public void c() {
        actionBar.hide();
    }
}
