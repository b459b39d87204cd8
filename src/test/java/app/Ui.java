/*
 * Test helpers that act on the running app as a user would; every action idles the main looper
 * afterwards so posted work, such as showing a dialog or starting an activity, is done before the
 * caller checks. Dialog helpers use the latest alert dialog Robolectric recorded, even one already
 * dismissed.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Toolbar;

import com.android.internal.view.menu.MenuItemImpl;
import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app and taps its menu items and dialogs as a user would. */
public class Ui {

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the options-menu item with that title. */
    public static void tap(MainActivity activity, int title) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Titles are compared as text, so every item with that title is tapped, not just the
            // first.
            if (menu.getItem(i).getTitle().equals(activity.getString(title))) tap(menu.getItem(i));
        }
    }

    public static void tap(android.view.MenuItem item) {
        ((MenuItemImpl) item).invoke();
        idle();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types into the shown prompt and presses its button. */
    public static void answer(String text, int button) {
        ((EditText) dialog().findViewById(R.id.editTextDialogUserInput)).setText(text);
        press(button);
    }

    public static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }
}
