/*
 * Deletes one bookmark after the user confirms the dialog. It reads the serialized name-to-URL map
 * from bookmarks.oi in the app's files directory and removes the entry named at the clicked
 * position in the activity's bookmarkNames list. It then empties the activity's name and URL
 * lists, notifies the adapter, writes the map back and asks the activity to redisplay its
 * bookmarks.
 */
package app.browser;

import android.content.DialogInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class BookmarkDeleteListener implements DialogInterface.OnClickListener {

    // Reference to the top-level BookmarkLongClickListener.
    public final BookmarkLongClickListener listener;
    /**
     * Index into activity.bookmarkNames, taken from the row that was long-pressed.
     */
    public final int position;

    public BookmarkDeleteListener(BookmarkLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Points at the bookmarks file itself, not a directory.
        File filesDirectory = new File(listener.activity.context.getFilesDir(), "bookmarks.oi");
        HashMap<String, String> bookmarks = new HashMap<String, String>();
        try {
            if (filesDirectory.exists()) {
                try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(filesDirectory))) {
                    bookmarks = (HashMap<String, String>) input.readObject();
                }
                try {

                    // The name must be looked up before the lists are cleared below. An
                    // out-of-range position throws here and the exception is swallowed, so the
                    // unchanged map is still written back.
                    bookmarks.remove(listener.activity.bookmarkNames.get(position));
                    listener.activity.bookmarkNames.clear();
                    listener.activity.bookmarkUrls.clear();
                    listener.adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
            // An unreadable file is left as it is.
            bookmarks = null;
        }
        try {
            // Writes back only when the file exists and was read; if it was missing there is
            // nothing to rewrite.
            if (bookmarks != null && filesDirectory.exists()) {
                try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(filesDirectory))) {
                    output.writeObject(bookmarks);
                    output.flush();
                }
            }
        } catch (Exception e) {
        }

        // Runs whether or not anything was deleted, so the list on screen is always rebuilt.
        listener.activity.showBookmarks();
    }
}
