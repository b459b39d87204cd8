package androidx.appcompat.app;

import android.view.View;

/**
 * Stand-in for the support library's AlertController: only the params that the app sets on its
 * dialog builder (b.a.a.m.a_2), under the short names that the app uses.
 */
public class AlertController {

    public static class AlertParams {
        /** Title. */
        public CharSequence f;
        /** Custom title view. */
        public View g;
        /** Whether Back and a tap outside cancel the dialog. */
        public boolean r = true;
        /** Layout id of the content view, used when z is null. */
        public int y;
        /** Content view. */
        public View z;
        /** Whether the content view's spacing is given; none is, so the framework's applies. */
        public boolean E;
    }
}
