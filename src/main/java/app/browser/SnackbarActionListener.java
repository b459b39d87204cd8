/*
 * Snackbar action after a bookmark save: shows the bookmark list on the saver's activity.
 */
package app.browser;

import android.view.View;

public class SnackbarActionListener implements View.OnClickListener {
    public final BookmarkSaveListener saver;

    public SnackbarActionListener(BookmarkSaveListener saver) {
        this.saver = saver;
    }

    @Override
    public void onClick(View arg0) {
        saver.activity.showBookmarks();
    }
}
