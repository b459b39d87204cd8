/*
 * Browses the external storage for the bookmark import and export pickers. load rebuilds the
 * static entries list from folder, and open moves into a tapped row, copies entries into items and
 * refreshes adapter. adapter must be bound to items before open runs.
 */
package app.helper;

import android.app.AlertDialog;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A folder picker for the bookmarks file, starting at the external storage.
 */
public class BookmarkDialog {
    /**
     * Static, so the latest load from any picker replaces it; open copies it into items instead of
     * keeping it.
     */
    public static List<String> entries;
    public final List<String> items = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ListView listView;
    public AlertDialog.Builder builder;
    public AlertDialog dialog;
    public File folder = Environment.getExternalStorageDirectory();

    /** Fills entries with the folder's sub-folders. */
    public void loadExportEntries() {
        load(false);
    }

    /** Fills entries with the folder's sub-folders and files. */
    public void loadImportEntries() {
        load(true);
    }

    private void load(boolean withFiles) {
        entries = new ArrayList<>();
        // listFiles gives null when the folder can't be listed, which leaves entries empty.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (withFiles || file.isDirectory()) entries.add(file.getName());
            }
        }
        // Natural String order is case-sensitive, so "Zoo" sorts before "apps".
        Collections.sort(entries);
    }

    /** The bookmarks in a file in the form of bookmarks.oi, a serialized HashMap from name to URL. */
    public static HashMap<String, String> read(File file) throws Exception {
        try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(file))) {
            // Unchecked cast. A missing file or content that isn't a serialized object throws, and
            // callers decide what that means.
            return (HashMap<String, String>) input.readObject();
        }
    }

    /** Makes the entry at position the current folder and shows its entries. */
    public void open(int position, boolean withFiles) {
        // Example: folder /sdcard with items ["Download"] and position 0 gives /sdcard/Download.
        folder = new File(folder, items.get(position));
        load(withFiles);
        items.clear();
        items.addAll(entries);
        adapter.notifyDataSetChanged();
    }
}
