package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import app.tabs.TabManager;
import app.web.BrowserTab;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
    private final MainActivity activity = Ui.start();

    private int icon() {
        return shadowOf(activity.actionItem.getIcon()).getCreatedFromResId();
    }

    @Test
    public void findThenClearThenHome() {
        TabManager.current().loadUrl("https://example.org/page");
        Ui.tap(activity, R.string.find);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.editTextDialogUserInput)).setText("word");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();

        assertEquals(2131230951, icon());

        Ui.tap(activity.actionItem);
        assertEquals(2131230961, icon());
        assertEquals("https://example.org/page", TabManager.current().getUrl());

        Ui.tap(activity.actionItem);
        assertEquals(BrowserTab.HOME_PAGE, TabManager.current().getUrl());
    }

    @Test
    public void cancelLeavesTheActionItemAsItWas() {
        TabManager.current().loadUrl("https://example.org/page");
        Ui.tap(activity, R.string.find);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.idle();

        assertEquals(2131230961, icon());
        Ui.tap(activity.actionItem);
        assertEquals(BrowserTab.HOME_PAGE, TabManager.current().getUrl());
    }

    private ContextMenuBuilder longPress(int type, String extra) {
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        shadowOf(activity.webView).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        activity.onCreateContextMenu(menu, activity.webView, null);
        return menu;
    }

    @Test
    public void linkMenuDownloadsOpensAndCopies() {
        String link = "https://example.org/files/report.pdf";
        ContextMenuBuilder menu = longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, link);
        assertEquals(3, menu.size());

        Ui.tap(menu.findItem(1));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(Uri.parse(link), shadowOf(request).getUri());
        assertEquals("report.pdf", shadowOf(request).getDestination().getLastPathSegment());

        Ui.tap(menu.findItem(2));
        assertEquals(link, activity.webView.getUrl());

        Ui.tap(menu.findItem(3));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void plainTextGetsNoMenu() {
        assertEquals(0, longPress(WebView.HitTestResult.UNKNOWN_TYPE, null).size());
    }
}
