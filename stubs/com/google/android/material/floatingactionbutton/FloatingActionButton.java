// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton: an ImageButton; o = show, i = hide.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** show */
    public void o(OnVisibilityChangedListener listener, boolean fromUser) {
        // The button appears at once and onShown runs straight away, where the library first
        // animates the show.
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShown(this);
        }
    }

    /** hide */
    public void i(OnVisibilityChangedListener listener, boolean fromUser) {
        setVisibility(fromUser ? GONE : INVISIBLE);
        if (listener != null) {
            listener.onHidden(this);
        }
    }

    public abstract static class OnVisibilityChangedListener {
        public void onShown(FloatingActionButton fab) {
        }

        public void onHidden(FloatingActionButton fab) {
        }
    }
}
