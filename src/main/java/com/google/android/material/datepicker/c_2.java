package com.google.android.material.datepicker;

import android.content.Context;

/** Reaches the calendar's item style, which Material keeps package-private. */
public final class c_2 {
    private c_2() {
    }

    /** The item style that the style resource id describes. */
    public static Object b(int styleResId, Context context) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
