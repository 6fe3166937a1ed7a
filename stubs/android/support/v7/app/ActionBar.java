package android.support.v7.app;

/**
 * Stand-in for the support library's action bar. It wraps the platform's ActionBar.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Hides the bar.
     */
    public void hide() {
        actionBar.hide();
    }
}
