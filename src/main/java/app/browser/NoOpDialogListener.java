/*
 * Dialog button listener that does nothing, so the dialog simply closes; the constructor argument
 * is ignored.
 */
package app.browser;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(BookmarkLongClickListener longClickListener) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Do nothing.
    }
}
