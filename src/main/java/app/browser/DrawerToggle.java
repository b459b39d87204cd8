package app.browser;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.a.c_2;

import com.spacedev.turbo.vpn.master.R;
import com.spacedev.turbo.vpn.master.activity.MainActivity;

/**
 * Drawer toggle whose a(View) override also sets the END drawer's mode from drawerLock.
 */
public class DrawerToggle extends c_2 {
    public final MainActivity activity;

    public DrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout2, Toolbar toolbar, int open, int close) {
        super(activity, drawerLayout2, toolbar, open, close);
        this.activity = mainActivity;
    }

    @Override
    public void a(View view) {
        a(0f);
        if (e) {
            b(g);
        }

        // Only the right navigation view changes the END drawer: mode 1 when drawerLock is
        // enabled, otherwise 3.
        if (view == activity.findViewById(R.id.right_navigation)) {
            if (activity.drawerLock.isEnabled()) {
                activity.drawerLayout.a(1, GravityCompat.END);
            } else {
                activity.drawerLayout.a(3, GravityCompat.END);
            }
        }
    }

    @Override
    public void a(View arg0, float arg1) {
    }
}
