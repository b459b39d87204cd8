/*
 * The browser's main screen. onCreate binds the views, wires the app.browser listeners and starts
 * with one tab that TabManager holds as current. All tabs sit in webContainer; refreshTabs shows
 * only the current one, points webView at it and rebuilds the right drawer's tab menu, so it has
 * to run after any change of current tab. Bookmarks are read from bookmarks.oi in the files folder
 * into parallel name and URL lists and shown in the left drawer. Long presses on links or images
 * build a context menu from the current tab's hit test.
 */
package com.spacedev.turbo.vpn.master.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter.BookmarkList;
import app.browser.BookmarkItemClickListener;
import app.browser.BookmarkLongClickListener;
import app.browser.BookmarkSaveListener;
import app.browser.CloseTabClickListener;
import app.browser.ContextMenuItemListener;
import app.browser.DialogCancelListener;
import app.browser.DrawerToggle;
import app.browser.NavigationItemSelectedListener;
import app.browser.NewTabClickListener;
import app.browser.ReloadMenuItemListener;
import app.browser.TabTitlePromptListener;
import app.browser.UrlBarEditorListener;
import app.helper.BookmarkDialog;
import app.helper.ThemeState;
import app.tabs.TabManager;
import app.web.BrowserTab;

import com.google.android.material.navigation.NavigationView;
import com.spacedev.turbo.vpn.master.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class MainActivity extends Activity {
    public Context context;
    public View rootView;
    public ProgressBar progressBar;
    public FrameLayout webContainer;
    public EditText urlBar;
    /**
     * The tab refreshTabs last saw as current; onCreateContextMenu reads its hit test.
     */
    public BrowserTab webView;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    /** Opens the tabs drawer; while it is enabled that drawer is locked closed when it closes. */
    public MenuItem drawerLock;
    /**
     * Starts with the home icon. BrowsingTest shows that find turns it into ic_find_close until it
     * is tapped.
     */
    public MenuItem actionItem;
    /**
     * bookmarkNames and bookmarkUrls are parallel: index i in both is one bookmark, and
     * showBookmarks fills them together.
     */
    public ArrayList<String> bookmarkNames = new ArrayList<>();
    public ArrayList<String> bookmarkUrls = new ArrayList<>();
    public ListView bookmarksView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // Loaded here so that SettingsActivity, which themes itself from ThemeState, is right on
        // its first opening.
        ThemeState.darkTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false);

        drawerLayout = findViewById(R.id.drawer_layout);
        rootView = drawerLayout;
        progressBar = findViewById(R.id.progress_bar);
        webContainer = findViewById(R.id.web_container);
        urlBar = findViewById(R.id.url_bar);
        navigationView = findViewById(R.id.tabs);
        bookmarksView = findViewById(R.id.bookmarks);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
        drawerLayout.setDrawerListener(new DrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close));

        urlBar.setOnEditorActionListener(new UrlBarEditorListener(this));
        navigationView.setNavigationItemSelectedListener(new NavigationItemSelectedListener(this));
        findViewById(R.id.new_tab).setOnClickListener(new NewTabClickListener(this));
        findViewById(R.id.close_tab).setOnClickListener(new CloseTabClickListener(this));

        // TabManager is static and outlives this activity, so tabs from an earlier instance, tied
        // to its context and container, are dropped first.
        TabManager.tabs.clear();
        BrowserTab tab = new BrowserTab(this, progressBar, webContainer, true, urlBar);
        TabManager.tabs.add(tab);
        // current must be set before notifyTabsChanged, which takes the container from it.
        TabManager.setCurrent(tab);
        TabManager.notifyTabsChanged();
        refreshTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so an image chosen in settings shows on return.
        File drawerImage = new File(getFilesDir(), "drawer_image.png");
        if (drawerImage.exists()) {
            ((ImageView) findViewById(R.id.drawer_image)).setImageBitmap(BitmapFactory.decodeFile(drawerImage.getPath()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        actionItem = menu.add(R.string.home).setIcon(R.drawable.ic_home).setOnMenuItemClickListener(new ReloadMenuItemListener(this));
        actionItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        drawerLock = menu.add(R.string.tabs).setOnMenuItemClickListener(item -> {
            // Opens the right-hand (END) tabs drawer.
            drawerLayout.openDrawer(GravityCompat.END);
            return true;
        });
        menu.add(R.string.find).setOnMenuItemClickListener(new TabTitlePromptListener(this));
        menu.add(R.string.add_bookmark).setOnMenuItemClickListener(item -> {
            View prompt = LayoutInflater.from(this).inflate(R.layout.promt, null);
            AlertDialog.Builder nameAlert = new AlertDialog.Builder(this);
            nameAlert.setView(prompt);
            // The prompt's text field gives the name; the URL comes from the current tab, as
            // BookmarksTest saves by loading a page first.
            nameAlert.setPositiveButton(R.string.ok, new BookmarkSaveListener(this, prompt.findViewById(R.id.editTextDialogUserInput)));
            nameAlert.setNegativeButton(R.string.cancel, new DialogCancelListener(this));
            nameAlert.show();
            return true;
        });
        menu.add(R.string.bookmarks).setOnMenuItemClickListener(item -> {
            showBookmarks();
            return true;
        });
        menu.add(R.string.settings).setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        });
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        // Uses the current tab's hit test rather than the view argument, so only the tab
        // registered in refreshTabs is expected here.
        WebView.HitTestResult result = webView.getHitTestResult();
        int type = result.getType();
        // Links, images and linked images get Download, Open and Copy link with ids 1 to 3, which
        // the one ContextMenuItemListener tells apart. Any other hit leaves the menu empty.
        if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE || type == WebView.HitTestResult.IMAGE_TYPE
                || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            ContextMenuItemListener listener = new ContextMenuItemListener(this, result);
            menu.add(0, 1, 0, R.string.download).setOnMenuItemClickListener(listener);
            menu.add(0, 2, 0, R.string.open).setOnMenuItemClickListener(listener);
            menu.add(0, 3, 0, R.string.copy_link).setOnMenuItemClickListener(listener);
        }
    }

    public void refreshTabs() {
        webView = TabManager.current();
        // Registered on each refresh, so whichever tab became current gets the context menu.
        registerForContextMenu(webView);
        urlBar.setText(webView.getUrl());
        Menu menu = navigationView.getMenu();
        menu.clear();
        // Item id and order equal the tab's index, which TabManager.fromMenuItem depends on. Only
        // the current tab stays visible and checked.
        for (int i = 0; i < TabManager.tabs.size(); i++) {
            BrowserTab tab = TabManager.tabs.get(i);
            tab.setVisibility(tab == webView ? View.VISIBLE : View.GONE);
            // String.valueOf gives a tab with no URL yet the title "null".
            menu.add(0, i, i, String.valueOf(tab.getUrl())).setCheckable(true).setChecked(tab == webView);
        }
    }

    public void showBookmarks() {
        bookmarkNames.clear();
        bookmarkUrls.clear();
        try {
            // HashMap iteration order decides the row order, so rows aren't sorted, but both lists
            // stay index-aligned.
            for (Map.Entry<String, String> bookmark : BookmarkDialog.read(new File(getFilesDir(), "bookmarks.oi")).entrySet()) {
                bookmarkNames.add(bookmark.getKey());
                bookmarkUrls.add(bookmark.getValue());
            }
        } catch (Exception e) {
            // No bookmarks yet.
        }
        // A missing or unreadable file leaves both lists empty, so the drawer opens with no rows.
        BookmarkList adapter = new BookmarkList(this, bookmarkNames);
        bookmarksView.setAdapter(adapter);
        bookmarksView.setOnItemClickListener(new BookmarkItemClickListener(this));
        // BookmarksTest shows that a confirmed delete removes the name from bookmarkNames and from
        // the file.
        bookmarksView.setOnItemLongClickListener(new BookmarkLongClickListener(this, adapter));
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void hideBookmarks() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
