/*
 * Draws the launched home screen's decor view into a bitmap of the window's size and saves it as a
 * PNG; native graphics mode makes the drawing give real pixels.
 */
package app.pelsaza.predictor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, under Robolectric, and writes its screen to target/home.png.
 * Run it with mvn -q test -Dtest=StartApp; a plain mvn test skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity home = Screens.launch();
        View screen = home.getWindow().getDecorView();
        // The decor view has a size only because setup made the window visible; a zero size would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Fails if the target folder does not exist.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + home.getClass().getSimpleName() + "; its screen is in target/home.png");
    }
}
