package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.android.internal.view.menu.MenuBuilder;

/**
 * Stand-in for Material's NavigationView: shows a checkable row for each item of its menu, again
 * whenever the menu changes, and reports a tapped row's item to its listener.
 */
public class NavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener listener;
    private final Menu menu = new MenuBuilder(getContext()) {
        @Override
        public void onItemsChanged(boolean structureChanged) {
            super.onItemsChanged(structureChanged);
            showItems();
        }
    };

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showItems() {
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            CheckedTextView row = (CheckedTextView) LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_list_item_checked, this, false);
            row.setText(item.getTitle());
            row.setChecked(item.isChecked());
            // Calls the listener directly, ignoring its result and failing when none is set, where
            // the Material view skips a missing listener.
            row.setOnClickListener(view -> listener.onNavigationItemSelected(item));
            addView(row);
        }
    }
}
