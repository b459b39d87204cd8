/*
 * One WebView per tab. Its clients push the loading URL and progress to the shared URL bar and
 * progress bar, but only while TabManager names this tab current, so background tabs leave them
 * alone. The same view also carries the home, search and find-in-page actions.
 */
package app.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.tabs.TabManager;

/**
 * A tab: a WebView that keeps the progress bar and the URL bar current while it is the current tab.
 */
public class BrowserTab extends WebView {
    public static final String HOME_PAGE = "https://www.google.com/";
    public static final String SEARCH = "https://www.google.com/search?q=";
    public final ViewGroup webContainer;

    public BrowserTab(Context context, final ProgressBar progressBar, ViewGroup webContainer, boolean loadHome, final EditText urlBar) {
        super(context);
        this.webContainer = webContainer;
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Compared by identity with the current tab, so a background tab's navigation
                // doesn't overwrite the bar.
                if (TabManager.current() == view) urlBar.setText(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (TabManager.current() == view) {
                    progressBar.setProgress(newProgress);
                    // Hidden once loading reaches 100 and shown again for any lower value.
                    progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
                }
            }
        });
        // When false, the tab starts with no page loaded.
        if (loadHome) loadHomePage();
    }

    /** Loads the custom home page when the preference home_page is "custom" and one was saved, else the default one. */
    public void loadHomePage() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing home_page preference counts as "default".
        if ("custom".equals(preferences.getString("home_page", "default"))) {
            // If custom is chosen but no address was saved, this falls back to HOME_PAGE.
            loadUrl(preferences.getString("home_page_url", HOME_PAGE));
        } else {
            loadUrl(HOME_PAGE);
        }
    }

    public void search(String text) {
        // Uri.encode escapes the query, so "two words" becomes SEARCH + "two%20words".
        loadUrl(SEARCH + Uri.encode(text));
    }

    /** Marks the text's matches; the empty text clears them. */
    public void findText(String text) {
        // An empty query clears the highlights instead of searching.
        if (text.isEmpty()) {
            clearMatches();
        } else {
            findAllAsync(text);
        }
    }

    /** Moves to the next match. */
    public void performAction() {
        // true moves forward through the matches of the last findAllAsync.
        findNext(true);
    }
}
