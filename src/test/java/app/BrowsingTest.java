package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toolbar;

import androidx.core.view.GravityCompat;

import app.tabs.TabManager;
import app.web.BrowserTab;

import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
    private final MainActivity activity = Ui.start();

    private void go(String text, int action) {
        activity.urlBar.setText(text);
        activity.urlBar.onEditorAction(action);
    }

    private BrowserTab newTab() {
        activity.findViewById(R.id.new_tab).performClick();
        return TabManager.current();
    }

    private void closeTab() {
        activity.findViewById(R.id.close_tab).performClick();
    }

    @Test
    public void urlBarLoadsEachKindOfTextInTheCurrentTab() {
        newTab();
        go("https://example.org/a", EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.org/a", TabManager.current().getUrl());
        go("www.example.org", EditorInfo.IME_ACTION_GO);
        assertEquals("http://www.example.org", TabManager.current().getUrl());
        go("cats and dogs", EditorInfo.IME_ACTION_GO);
        assertEquals(BrowserTab.SEARCH + "cats%20and%20dogs", TabManager.current().getUrl());
        go("example.org", EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.org", TabManager.current().getUrl());
        assertEquals(BrowserTab.HOME_PAGE, TabManager.tabs.get(0).getUrl());

        go("other.org", EditorInfo.IME_ACTION_DONE);
        assertEquals("http://example.org", TabManager.current().getUrl());
        assertFalse(activity.urlBar.isCursorVisible());
    }

    @Test
    public void newTabOpensOnTheHomePageAndBecomesCurrent() {
        TabManager.current().loadUrl("https://example.org/");
        BrowserTab tab = newTab();

        assertEquals(2, TabManager.tabs.size());
        assertSame(tab, activity.webView);
        assertEquals(BrowserTab.HOME_PAGE, tab.getUrl());
        assertEquals(2, activity.webContainer.getChildCount());
        assertEquals(View.GONE, TabManager.tabs.get(0).getVisibility());
        assertTrue(activity.navigationView.getMenu().getItem(1).isChecked());
        assertFalse(activity.navigationView.getMenu().getItem(0).isChecked());
    }

    @Test
    public void tappingATabInTheRightDrawerSwitchesToItAndClosesTheDrawer() {
        BrowserTab first = TabManager.current();
        newTab();
        Ui.tap(activity, R.string.tabs);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.END));

        activity.navigationView.getChildAt(0).performClick();

        assertSame(first, activity.webView);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(BrowserTab.HOME_PAGE, activity.urlBar.getText().toString());
        assertTrue(activity.navigationView.getMenu().getItem(0).isChecked());
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void tabCloseOffKeepsTheDrawerOpen() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("tab_close", false).commit();
        newTab();
        Ui.tap(activity, R.string.tabs);
        activity.navigationView.getChildAt(0).performClick();

        assertSame(TabManager.tabs.get(0), activity.webView);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void closeTabClosesTheCurrentTabAndKeepsTheLast() {
        BrowserTab first = TabManager.current();
        BrowserTab second = newTab();
        BrowserTab third = newTab();
        second.loadUrl("https://example.org/second");

        closeTab();
        assertEquals(java.util.Arrays.asList(first, second), TabManager.tabs);
        assertSame(first, activity.webView);
        assertEquals(2, activity.webContainer.getChildCount());
        assertEquals(2, activity.navigationView.getChildCount());
        assertEquals(-1, activity.webContainer.indexOfChild(third));

        closeTab();
        assertEquals(java.util.Collections.singletonList(second), TabManager.tabs);
        assertSame(second, activity.webView);
        assertEquals("https://example.org/second", activity.urlBar.getText().toString());

        closeTab();
        assertEquals(java.util.Collections.singletonList(second), TabManager.tabs);
        assertEquals(1, activity.webContainer.getChildCount());
    }

    @Test
    public void toolbarButtonTogglesTheLeftDrawerAndClosingTheRightOneLocksIt() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> buttons = new ArrayList<>();
        toolbar.findViewsWithText(buttons, activity.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        buttons.get(0).performClick();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        Ui.tap(activity, R.string.tabs);
        activity.drawerLayout.a(GravityCompat.END);
        assertEquals(1, activity.drawerLayout.getDrawerLockMode(GravityCompat.END));

        activity.drawerLock.setEnabled(false);
        activity.drawerLayout.openDrawer(GravityCompat.END);
        activity.drawerLayout.a(GravityCompat.END);
        assertEquals(3, activity.drawerLayout.getDrawerLockMode(GravityCompat.END));
    }

    @Test
    public void homeItemLoadsTheHomePage() {
        TabManager.current().loadUrl("https://example.org/");
        Ui.tap(activity.actionItem);
        assertEquals(BrowserTab.HOME_PAGE, TabManager.current().getUrl());
    }
}
