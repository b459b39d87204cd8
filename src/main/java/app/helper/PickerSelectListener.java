/*
 * Copies the app's private bookmarks.oi into the folder the export picker has reached.
 */
package app.helper;

import android.content.DialogInterface;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Export picker's Select button: writes bookmarks.oi into the current folder.
 */
public class PickerSelectListener implements DialogInterface.OnClickListener {
    public final BookmarkDialog picker;

    public PickerSelectListener(BookmarkDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File bookmarks = new File(picker.listView.getContext().getFilesDir(), "bookmarks.oi");
        try {
            // REPLACE_EXISTING overwrites an earlier export there. If no bookmarks were saved yet,
            // the copy throws and nothing is written.
            Files.copy(bookmarks.toPath(), new File(picker.folder, "bookmarks.oi").toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {

        }
    }
}
