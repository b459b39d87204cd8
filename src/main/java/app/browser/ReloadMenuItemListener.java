/*
 * Loads the home page in the current tab when the menu item is tapped; the MainActivity argument
 * is ignored, and returning false leaves the event unconsumed.
 */
package app.browser;

import android.view.MenuItem;

import app.tabs.TabManager;

import com.spacedev.turbo.vpn.master.activity.MainActivity;

public class ReloadMenuItemListener implements MenuItem.OnMenuItemClickListener {
  public ReloadMenuItemListener(MainActivity mainActivity) {}

  @Override
  public boolean onMenuItemClick(MenuItem item) {
      TabManager.current().loadHomePage();
      return false;
  }
}
