package com.google.android.play.core.integrity;

/** The shared instance that the integrity component's providers start from. */
public final class k_2 {
    public static final k_2 b = new k_2();

    private k_2() {
    }
}
