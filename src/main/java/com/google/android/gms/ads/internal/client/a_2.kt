package com.google.android.gms.ads.internal.client

/** String helpers. */
object a_2 {
    /** [builder] with [first] and [second] appended, as a string. */
    @JvmStatic
    fun j(builder: StringBuilder, first: String?, second: String?): String = builder.append(first).append(second).toString()
}
