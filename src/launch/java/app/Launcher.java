package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.tabs.TabManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as Android would, from the manifest's launcher intent, saves a
 * picture of its screen as target/screen.png and prints the current tab's address. Run it with
 * mvn test -Dtest=Launcher; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        Ui.idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Current tab: " + TabManager.current().getUrl());
    }
}
