package com.google.android.play.core.integrity;

/** Factory of the integrity component, bound to the application context binding in {@link #a}. */
public final class c_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
