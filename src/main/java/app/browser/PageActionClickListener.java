/*
 * Runs performAction on the current tab when clicked; the prompt passed to the constructor is not
 * kept.
 */
package app.browser;

import android.view.View;

import app.tabs.TabManager;

public class PageActionClickListener implements View.OnClickListener {
  public PageActionClickListener(TabTitlePromptListener prompt) {}

  @Override
  public void onClick(View view) {
      TabManager.current().performAction();
  }
}
