/*
 * Settings screen built from R.xml.settings that wires the look, second and credits preferences to
 * their click listeners. It also receives the result for request code 1 and, on a new thread,
 * saves the returned bitmap as the drawer image through DrawerImageSaver.
 */
package app.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;

import com.spacedev.turbo.vpn.master.R;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // A null intent means nothing came back, so nothing is saved.
            if (!(data == null)){
                try {
                    Bundle extras = data.getExtras();
                    // If the intent has no extras bundle, this line throws inside the try and the
                    // error is only logged.
                    Bitmap bitmap = extras.getParcelable("data");
                    // Encoding and writing the PNG happen off the calling thread.
                    Thread thread = new Thread(new DrawerImageSaver(this, bitmap));
                    thread.start();
                } catch (Exception e) {
                    Log.d("ERROR", e.toString());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);

        // Each key must exist in R.xml.settings; otherwise findPreference returns null and the
        // next call throws.
        Preference look = findPreference("look");
        look.setOnPreferenceClickListener(new LookClickListener(this));

        Preference second = findPreference("second");
        second.setOnPreferenceClickListener(new SettingsReloadClickListener(this, second));

        Preference credits = findPreference("credits");
        credits.setOnPreferenceClickListener(new CreditsClickListener(this));
    }
}
