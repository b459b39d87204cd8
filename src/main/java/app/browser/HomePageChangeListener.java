/*
 * Handles changes to the home page preference. Choosing custom opens a prompt from R.layout.promt
 * whose OK and Cancel buttons go to HomePageSaveListener and HomePageCancelListener, which receive
 * the text field. Any other choice immediately stores home_page as default.
 */
package app.browser;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.spacedev.turbo.vpn.master.R;

public class HomePageChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsReloadClickListener settings;
    public final Preference preference;

    public HomePageChangeListener(SettingsReloadClickListener settings, Preference preference) {

        this.settings = settings;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (newValue.toString().equals("custom")) {
            Context context = settings.fragment.getActivity();
            final View prompt = LayoutInflater.from(context).inflate(R.layout.promt, null);
            AlertDialog.Builder createHomeAlert = new AlertDialog.Builder(context);
            createHomeAlert.setView(prompt);

            final EditText userInput = prompt.findViewById(R.id.editTextDialogUserInput);
            // Not cancelable, so the prompt can only be left through one of its two buttons.
            createHomeAlert.setCancelable(false);
            createHomeAlert.setPositiveButton(R.string.ok, new HomePageSaveListener(this, userInput));
            createHomeAlert.setNegativeButton(R.string.cancel, new HomePageCancelListener(this));

            createHomeAlert.create().show();

        } else {
            // commit writes synchronously. Any non-custom choice stores default; for example,
            // newValue "other" still saves default.
            PreferenceManager.getDefaultSharedPreferences(settings.fragment.getActivity()).edit().putString("home_page", "default").commit();
            this.preference.setDefaultValue("default");
        }

        // Returning true lets the preference also persist newValue after this method returns.
        return true;
    }
}
