package com.google.android.material.datepicker;

import java.util.Calendar;

/** Reaches the date picker's UTC dates, which Material keeps package-private. */
public final class F_2 {
    private F_2() {
    }

    /** Today at midnight, UTC. */
    public static Calendar f() {
        return UtcDates.getTodayCalendar();
    }
}
