/*
 * Opens a new tab. It builds a BrowserTab on the activity's progress bar, web container and URL
 * bar, loads the home page, appends the tab to TabManager.tabs, makes it current and refreshes the
 * tab list.
 */
package app.browser;

import android.view.View;

import app.tabs.TabManager;
import app.web.BrowserTab;

import com.spacedev.turbo.vpn.master.activity.MainActivity;

public class NewTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NewTabClickListener(MainActivity mainActivity) {

        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        BrowserTab tab = new BrowserTab(activity.getApplicationContext(), activity.progressBar, activity.webContainer, false, activity.urlBar);

        tab.loadHomePage();

        TabManager.tabs.add(tab);
        TabManager.setCurrent(tab);

        TabManager.notifyTabsChanged();
        activity.refreshTabs();
    }
}
