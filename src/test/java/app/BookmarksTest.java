/*
 * Drives MainActivity through its menu and dialogs to check that bookmarks are saved by name into
 * bookmarks.oi, listed in the left drawer, opened on tap and deleted only after a confirming long
 * press. JUnit builds a new instance for each test method, so each test starts its own activity.
 * saved reads the file directly, so assertions check what is on disk.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.GravityCompat;

import app.tabs.TabManager;

import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    private final MainActivity activity = Ui.start();
    private final ListView list = activity.findViewById(R.id.bookmarks);

    private void save(String name, String url) {
        // The bookmark takes the current tab's URL, so the page is loaded before the name is
        // given.
        TabManager.current().loadUrl(url);
        Ui.tap(activity, R.string.add_bookmark);
        Ui.answer(name, AlertDialog.BUTTON_POSITIVE);
    }

    /** The bookmarks file in that folder. */
    static Object saved(File folder) throws Exception {
        try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(new File(folder, "bookmarks.oi")))) {
            return input.readObject();
        }
    }

    @Test
    public void savedNameTakesTheUrlAndSeeShowsTheBookmarks() throws Exception {
        save("a", "https://a.org/");
        save("b", "https://b.org/");
        // Reusing a name replaces its URL instead of adding a row, as the map check below shows.
        save("a", "https://c.org/");
        assertEquals(Map.of("a", "https://c.org/", "b", "https://b.org/"), saved(activity.getFilesDir()));

        ArrayList<View> see = new ArrayList<>();
        // A view labelled action_see appears after saving; clicking it has to open the bookmarks
        // drawer.
        activity.rootView.findViewsWithText(see, activity.getString(R.string.action_see), View.FIND_VIEWS_WITH_TEXT);
        see.get(0).performClick();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(2, list.getCount());
    }

    @Test
    public void tappedBookmarkOpensInTheCurrentTab() {
        save("a", "https://a.org/");
        save("b", "https://b.org/");
        Ui.tap(activity, R.string.bookmarks);
        // Rows follow HashMap order, so the position is looked up by name.
        list.performItemClick(null, activity.bookmarkNames.indexOf("a"), 0);
        assertEquals("https://a.org/", TabManager.current().getUrl());
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    private void longPress(String name, int answer) {
        // Calls the long-click listener directly with the row's position, then answers the dialog
        // it opened.
        list.getOnItemLongClickListener().onItemLongClick(list, null, activity.bookmarkNames.indexOf(name), 0);
        Ui.press(answer);
    }

    @Test
    public void longPressDeletesOnYesAndKeepsOnNo() throws Exception {
        save("a", "https://a.org/");
        save("b", "https://b.org/");
        Ui.tap(activity, R.string.bookmarks);
        // Declining keeps both rows.
        longPress("a", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getCount());
        longPress("a", AlertDialog.BUTTON_POSITIVE);
        assertEquals(Map.of("b", "https://b.org/"), saved(activity.getFilesDir()));
        assertEquals(List.of("b"), activity.bookmarkNames);
    }

    @Test
    public void unreadableFileIsKeptAndSaveSaysSo() throws Exception {
        save("a", "https://a.org/");
        Ui.tap(activity, R.string.bookmarks);
        Path file = new File(activity.getFilesDir(), "bookmarks.oi").toPath();
        // Replaces the file with a byte that can't be deserialized. A delete and a save must then
        // leave the file unchanged and show bookmark_not_saved exactly once.
        Files.write(file, new byte[] {1});
        longPress("a", AlertDialog.BUTTON_POSITIVE);
        save("b", "https://b.org/");
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(file));
        ArrayList<View> error = new ArrayList<>();
        activity.rootView.findViewsWithText(error, activity.getString(R.string.bookmark_not_saved), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, error.size());
    }
}
