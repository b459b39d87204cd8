/*
 * Opens the tapped bookmark in the current tab. The row position indexes activity.bookmarkUrls,
 * and the bookmark list is hidden afterwards.
 */
package app.browser;

import android.view.View;
import android.widget.AdapterView;

import app.tabs.TabManager;

import com.spacedev.turbo.vpn.master.activity.MainActivity;

public class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public BookmarkItemClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // Any failure, such as a position past the end of bookmarkUrls, is swallowed and
            // leaves the list on screen.
            TabManager.current().loadUrl(activity.bookmarkUrls.get(position));
            activity.hideBookmarks();
        } catch (Exception e) {

        }
    }
}
