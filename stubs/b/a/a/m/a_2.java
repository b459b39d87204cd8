package b.a.a.m;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for the support library's alert dialog builder, under the short names that the app
 * calls: it builds a framework android.app.AlertDialog from the params in field a.
 */
public class a_2 {
    public final AlertController.AlertParams a = new AlertController.AlertParams();
    private final AlertDialog.Builder builder;

    public a_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public a_2(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
    }

    public a_2 a(View view) {
        a.z = view;
        a.y = 0;
        a.E = false;
        return this;
    }

    /** Positive button. */
    public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Negative button. */
    public a_2 a(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Positive button. */
    public a_2 b(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog a() {
        builder.setTitle(a.f).setCustomTitle(a.g).setCancelable(a.r);
        if (a.z != null) {
            builder.setView(a.z);
        } else if (a.y != 0) {
            builder.setView(a.y);
        }
        return builder.create();
    }

    /** Builds and shows. */
    public AlertDialog b() {
        AlertDialog dialog = a();
        dialog.show();
        return dialog;
    }
}
