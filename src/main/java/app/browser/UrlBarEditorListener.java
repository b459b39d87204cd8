/*
 * Handles the URL bar's keyboard action. Only the Go action loads anything, turning the typed text
 * into a URL load or a search. Every path hides the cursor and the soft keyboard and reports the
 * event as consumed.
 */
package app.browser;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.spacedev.turbo.vpn.master.activity.MainActivity;

public class UrlBarEditorListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public UrlBarEditorListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.urlBar.setCursorVisible(true);
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String url = activity.urlBar.getText().toString();

            if (url.contains("http://") || url.contains("https://")) {
                activity.webView.loadUrl(url);
            } else if (url.contains("www.")) {
                activity.webView.loadUrl("http://" + url);
            } else if (!url.contains(".")) {
                activity.webView.search(url);
            } else {
                activity.webView.loadUrl("http://" + url);
            }
            // The keyboard can only be hidden through a focused view's window token; with no
            // focused view it is left as it is.
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            activity.urlBar.setCursorVisible(false);
            return true;
        }
        // Any action other than Go loads nothing but still hides the cursor and the keyboard.
        activity.urlBar.setCursorVisible(false);
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }
}
