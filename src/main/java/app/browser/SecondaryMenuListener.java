/*
 * Loads the current tab's home page when tapped; TabTitleMenuListener installs it as the action
 * item's handler after a find is closed.
 */
package app.browser;

import android.view.MenuItem;

import app.tabs.TabManager;

public class SecondaryMenuListener implements MenuItem.OnMenuItemClickListener {
  public SecondaryMenuListener(TabTitleMenuListener tabTitleMenuListener) {}

  @Override
  public boolean onMenuItemClick(MenuItem item) {
      TabManager.current().loadHomePage();
      return false;
  }
}
