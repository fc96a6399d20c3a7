// Stand-in for com.google.android.material.snackbar.Snackbar (make, show): c = its view, n = its SnackbarManager callback, t = hasAction; show puts the view at the bottom of the nearest content FrameLayout until dismissed or timed out.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import e.d.a.d.x.p;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final FrameLayout c;
    public boolean t;
    private final ViewGroup parent;
    private final int duration;

    public final p.b n = new p.b() {
        @Override
        public void show() {
            // The bar is added at once, with none of the library's slide-in animation.
            if (c.getParent() == null) {
                parent.addView(c);
            }
        }

        @Override
        public void dismiss() {
            if (c.getParent() != null) {
                ((ViewGroup) c.getParent()).removeView(c);
            }
        }
    };

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.getMessageView().setText(text);
        c = new FrameLayout(parent.getContext());
        c.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        c.addView(content);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    /**
     * Only FrameLayouts are searched for here, whereas the library also stops at the first
     * CoordinatorLayout it meets on the way up.
     */
    private static ViewGroup findSuitableParent(View view) {
        FrameLayout fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (FrameLayout) view;
                }
                fallback = (FrameLayout) view;
            }
            ViewParent p = view.getParent();
            view = p instanceof View ? (View) p : null;
        }
        return fallback;
    }

    public void show() {
        p.b().show(duration, n);
    }

    public void dismiss() {
        p.b().dismiss(n);
    }
}
