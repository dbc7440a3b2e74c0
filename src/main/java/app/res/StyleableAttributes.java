package app.res;

/** Attribute arrays that the app reads from themes. */
public final class StyleableAttributes {
    private StyleableAttributes() {
    }

    /** The calendar's item styles (day, selected, today, year ... and the range fill colour). */
    public static final int[] styledItemAttrs = com.google.android.material.R.styleable.MaterialCalendar;
}
