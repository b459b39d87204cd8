package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Material's Snackbar, called members only: a bar with the
 * message and an action, shown at the bottom of the given FrameLayout for its duration in
 * milliseconds; the action runs its listener and hides the bar.
 */
public class Snackbar {
    /**
     * Material's constant is 0, a flag; here it is the milliseconds before show removes the bar.
     */
    public static final int LENGTH_LONG = 2750;
    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        // Material searches ancestors for a parent; here the view itself must be a ViewGroup.
        this.parent = (ViewGroup) view;
        this.duration = duration;
        bar = new LinearLayout(view.getContext());
        bar.setBackgroundColor(0xFF323232);
        TextView message = new TextView(view.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button action = new Button(bar.getContext());
        action.setText(text);
        action.setOnClickListener(view -> {
            listener.onClick(view);
            parent.removeView(bar);
        });
        bar.addView(action);
        return this;
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.postDelayed(() -> parent.removeView(bar), duration);
    }
}
