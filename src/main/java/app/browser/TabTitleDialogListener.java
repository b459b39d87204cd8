/*
 * Starts a find in the page when the dialog is confirmed. The typed text goes to the current tab's
 * findText, and the activity's action item switches to a close-find icon whose tap is handled by
 * TabTitleMenuListener.
 */
package app.browser;

import android.content.DialogInterface;
import android.widget.EditText;

import app.tabs.TabManager;

import com.spacedev.turbo.vpn.master.R;

public class TabTitleDialogListener implements DialogInterface.OnClickListener {
    public final TabTitlePromptListener owner;
    public final EditText input;

    public TabTitleDialogListener(TabTitlePromptListener prompt, EditText editText) {
        owner = prompt;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TabManager.current().findText(this.input.getText().toString());
        owner.activity.actionItem.setIcon(R.drawable.ic_find_close);
        // The new menu listener keeps this object as its owner, so it can reach the activity
        // through owner.activity.
        owner.activity.actionItem.setOnMenuItemClickListener(new TabTitleMenuListener(this));
    }
}
