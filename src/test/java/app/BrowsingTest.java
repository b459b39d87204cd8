/*
 * Exercises MainActivity's tabs and browsing: URL bar input, new, picked and closed tabs, the
 * drawers and their lock, the home and find action item, and the link context menu. go and click
 * return the current tab's state after acting, so assertions read what TabManager treats as
 * current. Robolectric's WebView records the last loadUrl, so getUrl reports the requested address
 * at once.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;

import app.tabs.TabManager;
import app.web.BrowserTab;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
    private final MainActivity activity = Ui.start();
    /**
     * Captured before any other tab exists, so it is the tab onCreate made.
     */
    private final BrowserTab first = activity.webView;

    private String go(String text, int action) {
        activity.urlBar.setText(text);
        // Fires the IME action as the keyboard's action key would; UrlBarEditorListener handles
        // it.
        activity.urlBar.onEditorAction(action);
        return TabManager.current().getUrl();
    }

    private BrowserTab click(int button) {
        activity.findViewById(button).performClick();
        return TabManager.current();
    }

    @Test
    public void urlBarLoadsEachKindOfTextInTheCurrentTab() {
        // Browsing in a second tab lets the last assertion show that the first tab was left alone.
        click(R.id.new_tab);
        assertEquals("https://a.org/", go("https://a.org/", EditorInfo.IME_ACTION_GO));
        assertEquals("http://www.a.org", go("www.a.org", EditorInfo.IME_ACTION_GO));
        // Text with a space becomes a search, with the space encoded as %20.
        assertEquals(BrowserTab.SEARCH + "two%20words", go("two words", EditorInfo.IME_ACTION_GO));
        // A single word with no dot is searched, even "www".
        assertEquals(BrowserTab.SEARCH + "www", go("www", EditorInfo.IME_ACTION_GO));
        assertEquals("http://a.org", go("a.org", EditorInfo.IME_ACTION_GO));
        assertEquals("http://a.org", go("b.org", EditorInfo.IME_ACTION_DONE));
        assertEquals(BrowserTab.HOME_PAGE, first.getUrl());
    }

    @Test
    public void newTabOpensOnTheHomePageAndBecomesCurrent() {
        first.loadUrl("https://a.org/");
        assertEquals(BrowserTab.HOME_PAGE, click(R.id.new_tab).getUrl());
        // Both tabs stay in the container; only the new one is visible, and it is checked at index
        // 1 in the tabs menu.
        assertEquals(2, activity.webContainer.getChildCount());
        assertEquals(View.GONE, first.getVisibility());
        assertTrue(activity.navigationView.getMenu().getItem(1).isChecked());
    }

    private void pickFirstTab() {
        click(R.id.new_tab);
        Ui.tap(activity, R.string.tabs);
        // Clicking the navigation view's first child has to select the first tab, as the assertion
        // checks.
        activity.navigationView.getChildAt(0).performClick();
        assertSame(first, activity.webView);
    }

    @Test
    public void pickedTabBecomesCurrentAndTheDrawerClosesUnlessTabCloseIsOff() {
        pickFirstTab();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.END));
        // With tab_close off, picking a tab leaves the right drawer open.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("tab_close", false).commit();
        pickFirstTab();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void closeTabClosesTheCurrentTabAndKeepsTheLast() {
        BrowserTab second = click(R.id.new_tab);
        BrowserTab third = click(R.id.new_tab);
        second.loadUrl("https://second.org/");
        // Closing the current third tab makes the first tab current and removes the third from the
        // list and the container.
        assertSame(first, click(R.id.close_tab));
        assertEquals(List.of(first, second), TabManager.tabs);
        assertEquals(-1, activity.webContainer.indexOfChild(third));
        // Closing the first tab, now current, makes the second current, and the URL bar shows its
        // URL.
        assertSame(second, click(R.id.close_tab));
        assertEquals("https://second.org/", activity.urlBar.getText().toString());
        // Closing the only remaining tab keeps it.
        click(R.id.close_tab);
        assertEquals(List.of(second), TabManager.tabs);
    }

    @Test
    public void toolbarButtonTogglesTheLeftDrawerAndTheClosedRightOneIsLocked() {
        ArrayList<View> toggle = new ArrayList<>();
        // The drawer toggle is found by its content description.
        activity.findViewById(R.id.toolbar).findViewsWithText(toggle, activity.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        toggle.get(0).performClick();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        Ui.tap(activity, R.string.tabs);
        activity.drawerLayout.closeDrawer(GravityCompat.END);
        // 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED: closing the tabs drawer while drawerLock is
        // enabled locks it.
        assertEquals(1, activity.drawerLayout.getDrawerLockMode(GravityCompat.END));
        activity.drawerLock.setEnabled(false);
        Ui.tap(activity, R.string.tabs);
        activity.drawerLayout.closeDrawer(GravityCompat.END);
        // With drawerLock disabled the mode stays LOCK_MODE_UNDEFINED (3), so the drawer isn't
        // locked.
        assertEquals(3, activity.drawerLayout.getDrawerLockMode(GravityCompat.END));
    }

    @Test
    public void homeItemLoadsTheHomePage() {
        first.loadUrl("https://a.org/");
        Ui.tap(activity.actionItem);
        assertEquals(BrowserTab.HOME_PAGE, first.getUrl());
    }

    private int actionIcon() {
        // Compares icons by the resource id Robolectric records when the drawable is created.
        return shadowOf(activity.actionItem.getIcon()).getCreatedFromResId();
    }

    @Test
    public void findMarksTheActionItemUntilItClearsAndCancelLeavesTheHomeItem() {
        first.loadUrl("https://a.org/");
        Ui.tap(activity, R.string.find);
        Ui.answer("word", AlertDialog.BUTTON_POSITIVE);
        // A confirmed search turns the action item into a clear-find button.
        assertEquals(R.drawable.ic_find_close, actionIcon());
        // This tap only clears the find: the icon goes back to home and the page stays.
        Ui.tap(activity.actionItem);
        assertEquals(R.drawable.ic_home, actionIcon());
        assertEquals("https://a.org/", first.getUrl());
        Ui.tap(activity, R.string.find);
        // Cancelling the prompt leaves the item as home, so the next tap loads the home page.
        Ui.press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(R.drawable.ic_home, actionIcon());
        Ui.tap(activity.actionItem);
        assertEquals(BrowserTab.HOME_PAGE, first.getUrl());
    }

    private ContextMenuBuilder longPress(int type, String extra) {
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        // Injects the hit test result that onCreateContextMenu reads from the current tab.
        shadowOf(first).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        activity.onCreateContextMenu(menu, first, null);
        return menu;
    }

    @Test
    public void linkMenuDownloadsOpensAndCopies() {
        String link = "https://a.org/files/report.pdf";
        ContextMenuBuilder menu = longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, link);
        // Item ids 1, 2 and 3 are download, open and copy link.
        Ui.tap(menu.findItem(1));
        DownloadManager.Request download = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals(link, shadowOf(download).getUri().toString());
        // The download is saved under the link's last path segment.
        assertEquals("report.pdf", shadowOf(download).getDestination().getLastPathSegment());
        Ui.tap(menu.findItem(2));
        assertEquals(link, first.getUrl());
        Ui.tap(menu.findItem(3));
        assertEquals(link, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void plainTextGetsNoLinkMenu() {
        // An unknown hit adds no items at all.
        assertEquals(0, longPress(WebView.HitTestResult.UNKNOWN_TYPE, null).size());
    }
}
