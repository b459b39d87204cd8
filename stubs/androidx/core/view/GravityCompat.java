package androidx.core.view;

import android.view.Gravity;

/**
 * Stand-in for the support library's GravityCompat: the framework's relative gravities.
 */
public class GravityCompat {
    public static final int START = Gravity.START;
    public static final int END = Gravity.END;
}
