/*
 * Row handler of the export picker. Only folders are listed, so every tapped row is opened with
 * files still hidden.
 */
package app.helper;

import android.view.View;
import android.widget.AdapterView;

/**
 * Export picker: a tapped folder becomes current and its sub-folders are shown.
 */
public class PickerItemClickListener implements AdapterView.OnItemClickListener {
    public final BookmarkDialog picker;

    public PickerItemClickListener(BookmarkDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        picker.open(position, false);
    }
}
