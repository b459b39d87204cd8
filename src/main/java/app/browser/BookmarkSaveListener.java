/*
 * Saves the current tab's page as a bookmark when the naming dialog is confirmed. It reads the
 * existing name-to-URL map from bookmarks.oi in the app's files directory, adds the typed name
 * mapped to the current WebView URL and writes the whole map back. It then shows a snackbar whose
 * action opens the bookmark list through SnackbarActionListener.
 */
package app.browser;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;

import app.tabs.TabManager;

import com.google.android.material.snackbar.Snackbar;
import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class BookmarkSaveListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final EditText nameInput;

    public BookmarkSaveListener(MainActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap<String, String> hash = new HashMap<String, String>();
        WebView web = TabManager.current();

        // Any failure skips the write and shows an error instead of the snackbar.
        try {

            // The text is used unchanged as the map key, so an empty name is stored under an empty
            // key.
            String name = nameInput.getText().toString();

            File filesDirectory = new File(activity.getApplicationContext().getFilesDir(), "bookmarks.oi");

            // If no file exists yet, the map starts empty and the first save creates the file.
            if (filesDirectory.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(filesDirectory))) {
                    HashMap<String, String> bookmarksRead = (HashMap<String, String>) in.readObject();

                    hash.putAll(bookmarksRead);
                }
            }

            // A name that is already present is overwritten. For example, saving "News" twice
            // keeps one entry holding the later URL.
            hash.put(name, web.getUrl());

            // The whole map is rewritten, replacing the file's contents rather than appending to
            // them.
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filesDirectory))) {
                out.writeObject(hash);
                out.flush();
            }

            Snackbar snackbar = Snackbar.make(activity.rootView, activity.getResources().getString(R.string.action_added), Snackbar.LENGTH_LONG);
            // The snackbar action goes through this listener so that it can reach the activity.
            snackbar.setAction(activity.getResources().getString(R.string.action_see), new SnackbarActionListener(this));
            snackbar.show();
        } catch (Exception e) {
            Snackbar.make(activity.rootView, activity.getResources().getString(R.string.bookmark_not_saved), Snackbar.LENGTH_LONG).show();
        }
    }
}
