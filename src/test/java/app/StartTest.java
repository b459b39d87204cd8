/*
 * Checks the state the main activity starts in under Robolectric: one tab in TabManager, one child
 * in webContainer, and BrowserTab.HOME_PAGE as both the loaded address and the address bar text.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.tabs.TabManager;
import app.web.BrowserTab;

import com.spacedev.turbo.vpn.master.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsWithOneTabOnTheHomePage() {
        MainActivity activity = Ui.start();
        assertEquals(1, TabManager.tabs.size());
        assertEquals(1, activity.webContainer.getChildCount());
        assertEquals(BrowserTab.HOME_PAGE, activity.webView.getUrl());
        assertEquals(BrowserTab.HOME_PAGE, activity.urlBar.getText().toString());
    }
}
