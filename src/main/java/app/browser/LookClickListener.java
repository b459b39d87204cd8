/*
 * Swaps the settings list for the settings2 preferences inside the same fragment and wires the
 * drawer image and dark theme entries. It records the sub-screen in SettingsState, so
 * SettingsActivity's Back rebuilds the main list.
 */
package app.browser;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import app.helper.SettingsState;
import app.helper.ThemeState;

import com.spacedev.turbo.vpn.master.R;

/**
 * Replaces the current settings screen in place with the settings2 preferences.
 */
public class LookClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public LookClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // Clearing first keeps the main list's preferences from staying above the added ones.
        screen.removeAll();
        fragment.addPreferencesFromResource(R.xml.settings2);
        fragment.getActivity().setTitle(preference.getTitle());

        // The picked image comes back to SettingsFragment.onActivityResult with request code 1.
        fragment.findPreference("drawer_image").setOnPreferenceClickListener(image -> {
            fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra("return-data", true), 1);
            return true;
        });
        // The settings screen takes the new theme at once, so the credits text stays readable.
        fragment.findPreference("dark_theme").setOnPreferenceChangeListener((dark, newValue) -> {
            // Set before recreate, because SettingsActivity.onCreate picks its theme from this
            // flag.
            ThemeState.darkTheme = (Boolean) newValue;
            fragment.getActivity().recreate();
            return true;
        });

        SettingsState.lookScreen = true;
        // The flags are exclusive; clearing secondScreen covers the case where the other
        // sub-screen was showing.
        SettingsState.secondScreen = false;

        return true;
    }
}
