/*
 * Settings host whose Back first leaves a sub-screen. The SettingsState flags, set by the
 * sub-screen listeners, decide whether Back rebuilds the main list or closes the activity.
 */
package com.spacedev.turbo.vpn.master.activity;

import android.app.Activity;
import android.os.Bundle;

import app.browser.SettingsFragment;
import app.helper.SettingsState;
import app.helper.ThemeState;

import com.spacedev.turbo.vpn.master.R;

/**
 * Hosts SettingsFragment; Back on a sub-screen shows the main list again.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to come before super.onCreate so the window is built with this theme; a theme change
        // therefore needs recreate.
        setTheme(ThemeState.darkTheme ? android.R.style.Theme_Material : android.R.style.Theme_Material_Light);
        super.onCreate(savedInstanceState);
        showMainList();
    }

    @Override
    public void onBackPressed() {
        if (SettingsState.lookScreen || SettingsState.secondScreen) {
            showMainList();
        } else {
            super.onBackPressed();
        }
    }

    private void showMainList() {
        SettingsState.lookScreen = false;
        SettingsState.secondScreen = false;
        setTitle(R.string.settings);
        // A fresh SettingsFragment each time restores the main list and undoes LookClickListener's
        // in-place swap.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
