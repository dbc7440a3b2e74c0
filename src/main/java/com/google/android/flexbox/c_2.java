package com.google.android.flexbox;

/** A pair of values: the source in {@link #a} and what it produced or carries in {@link #b}. */
public final class c_2 {
    public final Object a;
    public final Object b;

    public c_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
