/*
 * Acts on the URL of the element picked in a page's context menu. The menu item id chooses one of
 * three actions: download the URL, open it, or copy it.
 */
package app.browser;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.spacedev.turbo.vpn.master.activity.MainActivity;

public class ContextMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;
    public final WebView.HitTestResult result;

    public ContextMenuItemListener(MainActivity activity, WebView.HitTestResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        String url = result.getExtra();

        switch (item.getItemId()) {
            // Id 1 queues a system download into the public Downloads folder, with a notification
            // that stays until the download completes.
            case 1:

                String mimeType = "";
                String contentDisposition = "";

                // Because the content disposition and mime type are empty, the file name is
                // guessed from the URL alone.
                String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
                return true;
            // Id 2 opens the URL in activity.webView.
            case 2:

                activity.webView.loadUrl(url);
                return true;
            // Id 3 puts the URL on the clipboard as plain text with an empty label.
            case 3:

                ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("", url);
                clip.setPrimaryClip(clipData);
                return true;
        }

        // Any other id does nothing but still reports the click as handled.
        return true;
    }
}
