/*
 * Opens an import picker when the import preference is tapped. Names from BookmarkDialog.entries,
 * loaded by loadImportEntries, fill the picker's items, which back an ArrayAdapter in a
 * divider-less ListView used as the dialog's view. Unlike export, there is no Select button:
 * tapping a row goes straight to PickerAddListener.
 */
package app.browser;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.helper.BookmarkDialog;
import app.helper.PickerAddListener;

import com.spacedev.turbo.vpn.master.R;

public class BookmarkImportClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsReloadClickListener settings;

    public BookmarkImportClickListener(SettingsReloadClickListener settings) {
        this.settings = settings;
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        final BookmarkDialog picker = new BookmarkDialog();
        final Context activity = settings.fragment.getActivity();

        picker.loadImportEntries();
        for (String s : BookmarkDialog.entries) {
            picker.items.add(s);
        }

        picker.builder = new AlertDialog.Builder(activity);
        picker.builder.setTitle(activity.getString(R.string.choose));

        picker.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, picker.items);

        picker.listView = new ListView(activity);
        picker.listView.setAdapter(picker.adapter);
        picker.listView.setDivider(null);
        picker.listView.setDividerHeight(0);

        // The row tap alone decides the import, because the dialog gets no positive button.
        picker.listView.setOnItemClickListener(new PickerAddListener(picker));

        picker.builder.setView(picker.listView);
        // The created dialog is kept on the picker, so code that holds the picker can reach the
        // dialog while it is shown.
        picker.dialog = picker.builder.create();
        picker.dialog.show();

        picker.adapter.notifyDataSetChanged();

        return true;
    }
}
