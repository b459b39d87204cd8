package app.browser;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

/**
 * Drawer toggle whose onDrawerClosed override also sets the END drawer's mode from drawerLock.
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public final MainActivity activity;

    public DrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int open, int close) {
        super(activity, drawerLayout, toolbar, open, close);
        this.activity = mainActivity;
    }

    @Override
    public void onDrawerClosed(View view) {
        setPosition(0f);
        if (drawerIndicatorEnabled) {
            setActionBarDescription(openDrawerContentDescRes);
        }

        // Only the right navigation view changes the END drawer: locked closed when drawerLock is
        // enabled, otherwise undefined.
        if (view == activity.findViewById(R.id.right_navigation)) {
            if (activity.drawerLock.isEnabled()) {
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
            } else {
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED, GravityCompat.END);
            }
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }
}
