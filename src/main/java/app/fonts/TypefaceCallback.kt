package app.fonts

import android.graphics.Typeface

/** Told of a loaded font, on the thread its request named. */
fun interface TypefaceCallback {
    fun deliver(typeface: Typeface)
}
