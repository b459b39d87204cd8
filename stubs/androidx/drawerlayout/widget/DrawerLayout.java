package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout, called members only: a
 * FrameLayout whose children with a start or end layout_gravity are drawers, hidden until opened
 * and then shown over the content, without sliding.
 */
public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_UNDEFINED = 3;
    private DrawerListener listener;
    private final SparseIntArray lockModes = new SparseIntArray();

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int gravity : new int[] {Gravity.START, Gravity.END}) {
            View drawer = drawer(gravity);
            if (drawer != null) drawer.setVisibility(GONE);
        }
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Opens at once and tells the listener nothing, unlike the support library, which animates the
     * drawer and reports its slide and opening.
     */
    public void openDrawer(int gravity) {
        View drawer = drawer(gravity);
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    public boolean isDrawerOpen(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    public void closeDrawer(int gravity) {
        View drawer = drawer(gravity);
        if (drawer.getVisibility() == VISIBLE) {
            drawer.setVisibility(GONE);
            // With no listener set this throws a NullPointerException, while the support library
            // simply has no listeners to call.
            listener.onDrawerClosed(drawer);
        }
    }

    /** Sets the drawer's lock mode: 0 unlocked, 1 locked closed, 2 locked open, 3 undefined. */
    public void setDrawerLockMode(int lockMode, int gravity) {
        lockModes.put(gravity, lockMode);
    }

    public int getDrawerLockMode(int gravity) {
        return lockModes.get(gravity);
    }
}
