package com.google.android.material.textfield;

import android.view.View;

/** The clear-text end icon: [t] shows or hides it. */
public final class c_2 {
    private final View icon;

    public c_2(View icon) {
        this.icon = icon;
    }

    public void t(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
