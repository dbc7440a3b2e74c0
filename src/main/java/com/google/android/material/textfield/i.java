package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** The dropdown end icon: [h] its text view, [m] whether the popup showed, [t] turns the arrow. */
public final class i {
    public final AutoCompleteTextView h;
    private final View arrow;
    public boolean m;

    public i(AutoCompleteTextView view, View arrow) {
        h = view;
        this.arrow = arrow;
    }

    public void t(boolean open) {
        arrow.setRotation(open ? 180f : 0f);
    }
}
