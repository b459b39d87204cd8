/*
 * Cancels the dialog on a button press; the prompt given to the constructor goes unused.
 */
package app.browser;

import android.content.DialogInterface;

public class TabTitleCancelListener implements DialogInterface.OnClickListener {
  public TabTitleCancelListener(TabTitlePromptListener prompt) {}

  @Override
  public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
  }
}
