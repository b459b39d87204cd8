package androidx.appcompat.app;

import android.view.View;

/**
 * Stand-in for the support library's AlertController: only the params that the app sets on its
 * dialog builder (b.a.a.m.a_2), under the short names that the app uses.
 */
public class AlertController {

    public static class AlertParams {
        public CharSequence f; // title
        public View g; // custom title
        public boolean r = true; // cancelable
        public int y; // content layout id
        public View z; // content view
        public boolean E; // content spacing given; none is, so the framework's applies
    }
}
