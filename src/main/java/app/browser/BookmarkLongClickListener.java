/*
 * Asks for confirmation before deleting a long-pressed bookmark row. Yes hands this listener and
 * the row position to BookmarkDeleteListener, which uses the activity and adapter held here; No
 * does nothing.
 */
package app.browser;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.adapter.BookmarkList;

import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

public class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MainActivity activity;
    /**
     * BookmarkDeleteListener notifies this adapter after it empties the activity's lists.
     */
    public final BookmarkList adapter;

    public BookmarkLongClickListener(MainActivity activity, BookmarkList adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
        Log.d("INT", String.valueOf(position));

        new AlertDialog.Builder(activity.context).setTitle(activity.getResources().getString(R.string.delete_dialog_title))
                .setMessage(activity.getResources().getString(R.string.delete_dialog_content))
                .setPositiveButton(android.R.string.yes, new BookmarkDeleteListener(this, position))
                .setNegativeButton(android.R.string.no, new NoOpDialogListener(this)).show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
