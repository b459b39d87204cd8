/*
 * Adapts a list of bookmark names to ListView rows with the platform's one-line text item layout.
 */
package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows the bookmarks' names, one row each.
 */
public class BookmarkList extends ArrayAdapter<String> {

    public BookmarkList(Context context, List<String> names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
