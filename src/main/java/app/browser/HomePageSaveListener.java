/*
 * Positive-button handler of the custom home page prompt; stores the EditText contents under
 * home_page_url.
 */
package app.browser;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;

/**
 * Keeps the typed address as the custom home page.
 */
public class HomePageSaveListener implements DialogInterface.OnClickListener {
    public final HomePageChangeListener listener;
    public final EditText input;

    public HomePageSaveListener(HomePageChangeListener listener, EditText input) {
        this.listener = listener;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // BrowserTab.loadHomePage reads this key only while home_page is "custom". commit writes
        // synchronously, so a tab opened right after sees the new address.
        PreferenceManager.getDefaultSharedPreferences(listener.settings.fragment.getActivity()).edit()
                .putString("home_page_url", input.getText().toString()).commit();
    }
}
