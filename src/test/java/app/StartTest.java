package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.about.AboutHolder;
import app.tabs.TabManager;
import app.web.BrowserTab;

import com.spacedev.turbo.vpn.master.aboutManager.about_controller;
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
        assertSame(TabManager.current(), activity.webView);
        assertEquals(BrowserTab.HOME_PAGE, activity.webView.getUrl());
        assertEquals(BrowserTab.HOME_PAGE, activity.urlBar.getText().toString());
        assertEquals(1, activity.webContainer.getChildCount());
        assertEquals(1, activity.navigationView.getChildCount());
    }

    @Test
    public void aboutHolderIsOneHolderForTheProcess() {
        about_controller controller = new about_controller();
        AboutHolder.INSTANCE.controller = controller;
        assertSame(controller, AboutHolder.INSTANCE.controller);
    }
}
