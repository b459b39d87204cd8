/*
 * Ends a find by calling findText with an empty string, then returns the action item to the home
 * icon with SecondaryMenuListener as its handler, undoing what TabTitleDialogListener set.
 */
package app.browser;

import android.view.MenuItem;

import app.tabs.TabManager;

import com.spacedev.turbo.vpn.master.R;

public class TabTitleMenuListener implements MenuItem.OnMenuItemClickListener {
    public final TabTitleDialogListener owner;

    public TabTitleMenuListener(TabTitleDialogListener tabTitleDialogListener) {
        owner = tabTitleDialogListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        TabManager.current().findText("");
        // The activity is reached through the dialog listener's own owner, the prompt listener.
        owner.owner.activity.actionItem.setIcon(R.drawable.ic_home);
        owner.owner.activity.actionItem.setOnMenuItemClickListener(new SecondaryMenuListener(this));
        return true;
    }
}
