// Stand-in for com.google.android.material.tabs.TabLayout: a row of clickable tab views; g_2 is its Tab (a = setIcon, b = setText).
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private final ArrayList<g_2> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private g_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public g_2 newTab() {
        return new g_2(this);
    }

    /**
     * Adding a tab never selects it, whereas the library selects the first tab added to an empty
     * layout.
     */
    public void addTab(g_2 tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void removeAllTabs() {
        removeAllViews();
        tabs.clear();
        selected = null;
    }

    public g_2 getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(g_2 tab);
    }

    public static class g_2 {
        private final TabLayout parent;
        final TextView view;
        int position = -1;

        g_2(TabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> select());
        }

        /** setIcon */
        public g_2 a(Drawable icon) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            return this;
        }

        /** setText */
        public g_2 b(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        /**
         * onTabSelected fires even when this tab is already selected. The library reports that
         * case as a reselect and also tells listeners which tab lost the selection.
         */
        public void select() {
            if (parent.selected != null) {
                parent.selected.view.setSelected(false);
            }
            parent.selected = this;
            view.setSelected(true);
            for (OnTabSelectedListener l : new ArrayList<>(parent.listeners)) {
                l.onTabSelected(this);
            }
        }
    }
}
