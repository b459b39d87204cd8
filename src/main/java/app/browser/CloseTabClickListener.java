/*
 * Closes the current tab when more than one tab is open, destroys its WebView and refreshes the
 * tab list; with a single tab the click does nothing.
 */
package app.browser;

import android.view.View;

import app.tabs.TabManager;
import app.web.BrowserTab;

import com.spacedev.turbo.vpn.master.activity.MainActivity;

public class CloseTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CloseTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TabManager.tabs.size() > 1) {
            BrowserTab currentTab = TabManager.current();

            BrowserTab web = TabManager.tabs.get(0);
            // The first tab is made current up front, so a tab is still selected whichever branch
            // runs.
            TabManager.setCurrent(web);

            int index = TabManager.tabs.indexOf(currentTab);

            // Closing any tab other than the first leaves the first tab current.
            if (index != 0) {
                TabManager.tabs.remove(currentTab);
            } else {
                BrowserTab newWeb = TabManager.tabs.get(index + 1);
                TabManager.tabs.set(0, newWeb);

                TabManager.tabs.remove(index + 1);
                TabManager.tabs.remove(currentTab);
                TabManager.setCurrent(newWeb);
            }

            // The tab is destroyed only after it has been taken out of the list.
            currentTab.destroy();

            TabManager.notifyTabsChanged();
            activity.refreshTabs();
        }
    }
}
