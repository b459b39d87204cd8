/*
 * Cancels the dialog whose button was pressed; the MainActivity passed to the constructor is
 * ignored.
 */
package app.browser;

import android.content.DialogInterface;

import com.spacedev.turbo.vpn.master.activity.MainActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
  public DialogCancelListener(MainActivity mainActivity) {}

  @Override
  public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
  }
}
