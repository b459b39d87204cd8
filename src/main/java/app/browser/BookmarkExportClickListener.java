/*
 * Opens an export picker when the export preference is tapped. A BookmarkDialog has its items
 * filled from the static BookmarkDialog.entries after loadExportEntries runs. The items are shown
 * in a divider-less ListView inside an AlertDialog, and its Select button hands the result to
 * PickerSelectListener.
 */
package app.browser;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.helper.BookmarkDialog;
import app.helper.PickerItemClickListener;
import app.helper.PickerSelectListener;

import com.spacedev.turbo.vpn.master.R;

public class BookmarkExportClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsReloadClickListener settings;

    public BookmarkExportClickListener(SettingsReloadClickListener settings) {

        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        BookmarkDialog picker = new BookmarkDialog();
        Context activity = settings.fragment.getActivity();
        picker.loadExportEntries();

        // Items must be filled before the ArrayAdapter below wraps them; the loop reads entries
        // directly after loadExportEntries.
        for (String s : BookmarkDialog.entries) {
            picker.items.add(s);
        }
        picker.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, picker.items);

        picker.listView = new ListView(activity);
        picker.listView.setAdapter(picker.adapter);
        picker.listView.setDivider(null);
        picker.listView.setDividerHeight(0);
        // Row taps and the Select button use different listeners, but both receive the same
        // picker, so they share its state.
        picker.listView.setOnItemClickListener(new PickerItemClickListener(picker));
        picker.builder = new AlertDialog.Builder(activity);

        picker.builder.setTitle(activity.getString(R.string.choose));
        if (BookmarkDialog.entries == null) picker.builder.create();

        picker.builder.setView(picker.listView);
        picker.builder.setPositiveButton(activity.getString(R.string.select), new PickerSelectListener(picker));

        picker.builder.show();
        picker.adapter.notifyDataSetChanged();

        // Returning true marks the preference click as handled.
        return true;
    }
}
