package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the support library's ActionBarDrawerToggle for a Toolbar, called members only: the
 * toolbar's navigation button opens and closes the start drawer; the app's subclass handles the
 * drawer events.
 */
public abstract class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** Whether the toggle shows its indicator. */
    public boolean drawerIndicatorEnabled = true;
    /** Description of the navigation button while the drawer is closed. */
    public int openDrawerContentDescRes;
    private final Toolbar toolbar;

    public ActionBarDrawerToggle(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar, int open, int close) {
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = open;
        // The support library draws its own arrow icon that follows the drawer; this stub sets a
        // fixed framework icon, whose level setPosition changes.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        setActionBarDescription(open);
    }

    /** Sets how far the indicator shows the drawer open, from 0 to 1, as its icon's level. */
    public void setPosition(float position) {
        Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) icon.setLevel(Math.round(position * 10000));
    }

    /** Sets the navigation button's description. */
    public void setActionBarDescription(int description) {
        toolbar.setNavigationContentDescription(description);
    }
}
