package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;
import java.text.DateFormat;

/** Watches a date field: [a] the field, [c] its format, [a()] reports an invalid date. */
public final class i {
    public final TextInputLayout a;
    public final DateFormat c;
    private final Runnable onInvalidDate;

    public i(TextInputLayout field, DateFormat format, Runnable onInvalidDate) {
        a = field;
        c = format;
        this.onInvalidDate = onInvalidDate;
    }

    public void a() {
        onInvalidDate.run();
    }
}
