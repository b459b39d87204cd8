package b.a.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the support library's drawer toggle for a Toolbar, under the short names that the
 * app calls: the toolbar's navigation button opens and closes the start drawer.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    /** Whether the toggle shows its indicator. */
    public boolean e = true;
    /** Description of the navigation button while the drawer is closed. */
    public int g;
    private final Toolbar toolbar;

    public c_2(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar, int open, int close) {
        this.toolbar = toolbar;
        this.g = open;
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.a(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        b(open);
    }

    @Override
    public void a(View drawerView) {
        a(0f);
        if (e) b(g);
    }

    @Override
    public void a(View drawerView, float slideOffset) {
        a(Math.min(1f, Math.max(0f, slideOffset)));
    }

    /** Sets how far the indicator shows the drawer open, from 0 to 1, as its icon's level. */
    public void a(float position) {
        Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) icon.setLevel(Math.round(position * 10000));
    }

    /** Sets the navigation button's description. */
    public void b(int description) {
        toolbar.setNavigationContentDescription(description);
    }
}
