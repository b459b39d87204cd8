/*
 * Replaces the settings screen with its second page. It clears every preference, loads
 * R.xml.settings3 and titles the activity after the stored preference. It then wires home_page,
 * export and import to listeners that reach the fragment back through this object.
 */
package app.browser;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import app.helper.SettingsState;

import com.spacedev.turbo.vpn.master.R;

public class SettingsReloadClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final Preference preference;

    public SettingsReloadClickListener(SettingsFragment fragment, Preference preference) {

        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // Clearing first stops the previous page's preferences from appearing alongside the new
        // ones.
        screen.removeAll();
        fragment.addPreferencesFromResource(R.xml.settings3);
        // Uses the preference stored at construction, not the parameter; SettingsFragment passes
        // the same one.
        fragment.getActivity().setTitle(this.preference.getTitle());

        Preference home_page = fragment.findPreference("home_page");
        home_page.setOnPreferenceChangeListener(new HomePageChangeListener(this, home_page));

        Preference export = fragment.findPreference("export");
        export.setOnPreferenceClickListener(new BookmarkExportClickListener(this));

        Preference import1 = fragment.findPreference("import");
        import1.setOnPreferenceClickListener(new BookmarkImportClickListener(this));

        // These flags record that the second page, not the look page, is now showing.
        SettingsState.secondScreen = true;
        SettingsState.lookScreen = false;

        return true;
    }
}
