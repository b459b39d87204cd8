/*
 * Handles rows of the import picker. Folders are opened through BookmarkDialog.open with files
 * listed; a file is merged into the app's private bookmarks.oi.
 */
package app.helper;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Import picker: a tapped folder is opened; a tapped file's bookmarks are added to bookmarks.oi,
 * replacing the URL of a name that exists, and the picker closes.
 */
public class PickerAddListener implements AdapterView.OnItemClickListener {
    public final BookmarkDialog picker;

    public PickerAddListener(BookmarkDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row holds a name inside the current folder, so joining the two gives the tapped
        // entry.
        File file = new File(picker.folder, picker.items.get(position));
        if (file.isDirectory()) {
            picker.open(position, true);
            return;
        }
        File bookmarksFile = new File(parent.getContext().getFilesDir(), "bookmarks.oi");
        HashMap<String, String> bookmarks = new HashMap<String, String>();
        try {
            if (bookmarksFile.exists()) {
                bookmarks.putAll(BookmarkDialog.read(bookmarksFile));
            }
            // Existing bookmarks go in first, so the imported ones win on equal names: existing
            // {a: x} and imported {a: y} leave a: y.
            bookmarks.putAll(BookmarkDialog.read(file));

            try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(bookmarksFile))) {
                output.writeObject(bookmarks);
            }
        } catch (Exception e) {

        }
        // Reached after success and after any read or write failure alike, so the picker always
        // closes.
        picker.dialog.dismiss();
    }
}
