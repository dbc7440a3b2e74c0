package com.google.android.gms.ads.internal.client;

/** Stand-in for a string helper of the Google Mobile Ads SDK: appends two parts and returns the text. */
public final class a_2 {
    private a_2() {
    }

    public static String j(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
