package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toolbar;

import com.android.internal.view.menu.MenuItemImpl;
import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

import org.robolectric.Robolectric;

/** Starts the app and taps its menu items as a user would. */
public class Ui {

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The options-menu item with that title. */
    public static MenuItem item(MainActivity activity, int title) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(activity.getString(title))) return menu.getItem(i);
        }
        throw new AssertionError("no menu item " + activity.getString(title));
    }

    public static void tap(MainActivity activity, int title) {
        tap(item(activity, title));
    }

    public static void tap(MenuItem item) {
        ((MenuItemImpl) item).invoke();
        idle();
    }
}
