/*
 * Switches tabs from the navigation menu. Every item is unchecked, the tapped item is checked, and
 * the tab that TabManager.fromMenuItem maps it to becomes current before the tab list is
 * refreshed.
 */
package app.browser;

import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import app.tabs.TabManager;

import com.google.android.material.navigation.NavigationView;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class NavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem arg0) {
        List<MenuItem> menuItems = new ArrayList<>();
        Menu menu = activity.navigationView.getMenu();

        // Items are collected first and unchecked in a second pass, so only the tapped item ends
        // up checked.
        for (int i = 0; i < menu.size(); i++) {
            menuItems.add(menu.getItem(i));
        }

        for (MenuItem menuItem : menuItems) {
            menuItem.setChecked(false);
        }

        arg0.setChecked(true);
        TabManager.setCurrent(TabManager.fromMenuItem(arg0));
        activity.refreshTabs();

        // The END drawer closes after a switch unless tab_close is turned off; a missing
        // preference counts as on.
        if (PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getBoolean("tab_close", true)) {
            activity.drawerLayout.closeDrawer(GravityCompat.END);
        }

        // Returning false tells NavigationView not to mark the item selected itself, because the
        // checked state was already set above.
        return false;
    }
}
