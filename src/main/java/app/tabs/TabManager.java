/*
 * Static tab registry shared by MainActivity and the tabs' clients. The clients compare themselves
 * with current to decide whether to update the shared bars.
 */
package app.tabs;

import android.view.MenuItem;
import android.view.ViewGroup;

import app.web.BrowserTab;

import java.util.ArrayList;
import java.util.List;

/**
 * The open tabs and the current one. A right-drawer item's id is its tab's index.
 */
public class TabManager {
    public static final List<BrowserTab> tabs = new ArrayList<>();
    private static BrowserTab current;

    public static BrowserTab current() {
        return current;
    }

    public static void setCurrent(BrowserTab tab) {
        current = tab;
    }

    public static BrowserTab fromMenuItem(MenuItem item) {
        // An id past the end of tabs throws IndexOutOfBoundsException.
        return tabs.get(item.getItemId());
    }

    /** Makes the web container hold exactly the open tabs. */
    public static void notifyTabsChanged() {
        // current must be set first. Every tab shares one container, so the current tab's
        // container serves for all.
        ViewGroup container = current.webContainer;
        container.removeAllViews();
        for (BrowserTab tab : tabs) {
            container.addView(tab);
        }
    }
}
