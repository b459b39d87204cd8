/*
 * Negative-button handler of the custom home page prompt; cancelling drops the typed text and
 * leaves preferences as they were.
 */
package app.browser;

import android.content.DialogInterface;

/**
 * Closes the custom home page prompt.
 */
public class HomePageCancelListener implements DialogInterface.OnClickListener {
    public HomePageCancelListener(HomePageChangeListener listener) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
