/*
 * Builds the find-in-page dialog around the promt layout. Its text field goes to
 * TabTitleDialogListener on OK, an added Next button goes to PageActionClickListener, and Cancel
 * goes to TabTitleCancelListener.
 */
package app.browser;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

/**
 * "Find in page": asks for the text to find; the prompt's Next button moves to the next match.
 */
public class TabTitlePromptListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;

    public TabTitlePromptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Inflated with no parent, so the dialog supplies the layout parameters. The cast requires
        // the layout's root to be a ViewGroup.
        ViewGroup prompt = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.promt, null);
        EditText input = prompt.findViewById(R.id.editTextDialogUserInput);
        Button next = new Button(activity);
        next.setText(R.string.next);
        next.setOnClickListener(new PageActionClickListener(this));
        // Appended as the prompt's last child.
        prompt.addView(next);

        AlertDialog.Builder findAlert = new AlertDialog.Builder(activity);
        findAlert.setView(prompt);
        findAlert.setPositiveButton(R.string.ok, new TabTitleDialogListener(this, input));
        findAlert.setNegativeButton(R.string.cancel, new TabTitleCancelListener(this));
        findAlert.show();
        return true;
    }
}
