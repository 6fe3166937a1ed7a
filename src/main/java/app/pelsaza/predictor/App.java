/*
 * Loads two typefaces from the app's font assets once, when the application is created, and keeps
 * them in public static fields for the rest of the app to read.
 */
package app.pelsaza.predictor;

import android.app.Application;
import android.graphics.Typeface;

public class App extends Application {
    public static final String TAG = App.class.getSimpleName();
    public static Typeface babyTypeface, lightTypeface;

    private void loadTypefaces() {
        babyTypeface = Typeface.createFromAsset(getAssets(), "fonts/babylove.ttf");
        lightTypeface = Typeface.createFromAsset(getAssets(), "fonts/roboto_light.ttf");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadTypefaces();
    }
}
