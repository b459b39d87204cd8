/*
 * Drives the settings activity under Robolectric as a user would: each test taps the main
 * activity's settings menu item and builds the settings activity from the intent that tap started.
 * Rows are found by preference key, or by entry text while a dialog shows, and results are checked
 * in preferences, files, the dialog theme and the current tab.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ListView;

import app.helper.ThemeState;
import app.tabs.TabManager;
import app.web.BrowserTab;

import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;
import com.spacedev.turbo.vpn.master.activity.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final MainActivity main = Ui.start();
    /**
     * JUnit builds a new instance for each test; open reads main, so this field must stay declared
     * after it.
     */
    private final ActivityController<SettingsActivity> settings = open();

    private ActivityController<SettingsActivity> open() {
        Ui.tap(main, R.string.settings);
        // setup creates, starts and resumes the activity from the intent that the menu tap
        // recorded.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private PreferenceFragment fragment() {
        // Looked up on every call, since opening a sub-screen changes which preferences it holds.
        return (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the row of the preference with that key, or of the picker's entry with that name. */
    private void tap(String key) {
        // Runs pending work first so whatever the previous tap opened is in place.
        Ui.idle();
        // A showing dialog takes precedence: its rows are plain entries compared with equals,
        // while the fragment's rows are Preferences matched by key, such as dark_theme.
        ListView list = Ui.dialog() != null && Ui.dialog().isShowing()
                ? (ListView) shadowOf(Ui.dialog()).getView() : fragment().getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (key.equals(row instanceof Preference ? ((Preference) row).getKey() : row)) {
                list.performItemClick(null, i, 0);
                Ui.idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    private void back() {
        settings.get().onBackPressed();
        Ui.idle();
    }

    @Test
    public void backFromEachSubScreenShowsTheMainList() {
        for (String screen : new String[] {"look", "second"}) {
            tap(screen);
            // credits is only on the main list, so its presence shows which screen back returned
            // to.
            assertNull(fragment().findPreference("credits"));
            back();
            assertNotNull(fragment().findPreference("credits"));
        }
        back();
        assertTrue(settings.get().isFinishing());
    }

    private int creditsBackground() {
        tap("credits");
        TypedValue background = new TypedValue();
        Ui.dialog().getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // Closing the dialog keeps later taps on the preference list instead of this dialog.
        Ui.press(AlertDialog.BUTTON_POSITIVE);
        // data is the resolved ARGB colour, so dark credits give 0xFF000000.
        return background.data;
    }

    @Test
    public void creditsAreBlackWithTheDarkTheme() {
        // The default must not be black, so the last check proves the switch made the change.
        assertNotEquals(0xFF000000, creditsBackground());
        tap("look");
        tap("dark_theme");
        assertTrue(ThemeState.darkTheme);
        assertEquals(0xFF000000, creditsBackground());
    }

    @Test
    public void lookScreenSavesTabCloseAndTheDrawerImage() throws Exception {
        tap("look");
        tap("tab_close");
        // Reading with a default of true fails unless the tap wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("tab_close", true));
        tap("drawer_image");
        // The image row asks for a result with request code 1, the code then fed to the fragment
        // below.
        assertEquals(1, shadowOf(settings.get()).getNextStartedActivityForResult().requestCode);

        fragment().onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        File image = new File(main.getFilesDir(), "drawer_image.png");
        // Polls up to 100 times at 20 ms, about two seconds, for the PNG; a timeout does not fail
        // the test by itself.
        for (int i = 0; i < 100 && !image.exists(); i++) Thread.sleep(20);
        // A newly started main activity must show the saved image.
        assertNotNull(((ImageView) Ui.start().findViewById(R.id.drawer_image)).getDrawable());
    }

    /**
     * Clicks picker entry choice and returns the address to type for choice 1, or null for entry
     * 0.
     */
    private String homePage(int choice) {
        tap("home_page");
        shadowOf(Ui.dialog()).clickOnItem(choice);
        Ui.idle();
        return choice == 0 ? null : "https://home.org/";
    }

    private String loadedHomePage() {
        TabManager.current().loadHomePage();
        return TabManager.current().getUrl();
    }

    @Test
    public void customHomePageIsLoadedUntilDefaultIsChosenAgain() {
        tap("second");
        Ui.answer(homePage(1), AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://home.org/", loadedHomePage());
        homePage(0);
        assertEquals(BrowserTab.HOME_PAGE, loadedHomePage());
    }

    @Test
    public void cancelledCustomPromptKeepsTheHomePageLoading() {
        tap("second");
        homePage(1);
        // Cancelling the address prompt must keep the default home page in use.
        Ui.press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(BrowserTab.HOME_PAGE, loadedHomePage());
    }

    @Test
    public void exportedBookmarksImportIntoAnAppWithNone() throws Exception {
        Map<String, String> two = new HashMap<>(Map.of("a", "https://a.org/", "b", "https://b.org/"));
        File bookmarks = new File(main.getFilesDir(), "bookmarks.oi");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(bookmarks))) {
            out.writeObject(two);
        }
        // An extra subfolder and an empty .oi file sit beside the export target.
        File backup = new File(Environment.getExternalStorageDirectory(), "backup");
        new File(backup, "old").mkdirs();
        new File(backup, "empty.oi").createNewFile();

        tap("second");
        tap("export");
        tap("backup");
        assertEquals(1, ((ListView) shadowOf(Ui.dialog()).getView()).getCount());
        Ui.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(two, BookmarksTest.saved(backup));

        // With the app's own file gone, the import below is the only source of the bookmarks
        // checked next.
        bookmarks.delete();
        tap("import");
        tap("backup");
        tap("bookmarks.oi");
        assertEquals(two, BookmarksTest.saved(main.getFilesDir()));
        tap("import");
        tap("backup");
        // An empty file must change nothing and leave no dialog showing.
        tap("empty.oi");
        assertEquals(two, BookmarksTest.saved(main.getFilesDir()));
        assertFalse(Ui.dialog().isShowing());
    }
}
