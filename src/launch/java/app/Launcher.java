/*
 * Boots the main activity under Robolectric with native graphics on a fixed 360 by 640 dp xhdpi
 * screen, so the saved picture always has the same size.
 */
package app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.tabs.TabManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, saves a picture of its screen as target/screen.png and prints
 * the current tab's address. Run it with mvn test -Dtest=Launcher; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        Activity activity = Ui.start();
        View screen = activity.getWindow().getDecorView();
        // The decor view has its laid-out size at this point, so the bitmap covers the whole
        // window, toolbar included.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 changes nothing in the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the URL of the tab that MainActivity.onCreate made current.
        System.out.println("Current tab: " + TabManager.current().getUrl());
    }
}
