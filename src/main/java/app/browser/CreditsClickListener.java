/*
 * Shows the credits in a dialog when the credits preference is tapped. The dialog has a bold 20sp
 * centered title and a bold 18sp centered body inside a ScrollView. The dark dialog style is used
 * when ThemeState.darkTheme is set.
 */
package app.browser;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.preference.Preference;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;

import app.helper.ThemeState;

import com.spacedev.turbo.vpn.master.R;

public class CreditsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public CreditsClickListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        TextView title = new TextView(fragment.getActivity());
        TextView content = new TextView(fragment.getActivity());
        ScrollView scrollView = new ScrollView(fragment.getActivity());

        content.setText(R.string.about_credits_content);
        content.setTextSize(18);
        content.setTypeface(Typeface.DEFAULT_BOLD);

        title.setText(fragment.getResources().getString(R.string.credits));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER_HORIZONTAL);

        // The ScrollView lets long credits text scroll inside the dialog instead of being cut off.
        scrollView.addView(content);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder;
        // Both branches set the same title and OK button; only the dialog theme differs.
        if (ThemeState.darkTheme) {
            builder = new AlertDialog.Builder(fragment.getActivity(), R.style.blackDialogTheme);
            builder.setCustomTitle(title);
            // With a null listener, OK simply dismisses the dialog.
            builder.setPositiveButton(android.R.string.ok, null);
        } else {
            builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setCustomTitle(title);
            builder.setPositiveButton(android.R.string.ok, null);
        }

        // Use the scroll view as the dialog's custom content view
        builder.setView(scrollView);
        builder.show();

        // Returning true marks the preference click as handled.
        return true;
    }
}
