package com.google.android.material.timepicker;

import android.view.View;

/** A time picker view: [m] refreshes its layout. */
public final class e_2 {
    private final View view;

    public e_2(View view) {
        this.view = view;
    }

    public void m() {
        view.requestLayout();
    }
}
