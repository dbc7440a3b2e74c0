package com.google.android.play.core.appupdate

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import app.ads.BannerAdSize
import app.components.ResolverComponents
import app.context.SharedContext
import app.deserialized.LazyAnnotations
import app.structure.JavaFieldModel
import org.koin.android.ext.koin.androidContext

/**
 * Static helpers that R8 merged into one class: the banner size for a remote layout type, a
 * colour state list read from styled attributes, and the event transport's log calls.
 */
object b_2 {
    /** The app's Context from a Koin scope (ModuleFactory's definitions). */
    @JvmStatic
    fun a(scope: org.koin.core.scope.Scope): Context = scope.androidContext()

    /** The banner size whose ordinal is [layoutType]; [default] when it is null or names none. */
    @JvmStatic
    fun L(layoutType: Long?, default: BannerAdSize): BannerAdSize =
        BannerAdSize.entries.firstOrNull { layoutType != null && it.ordinal.toLong() == layoutType } ?: default

    /**
     * The colour state list at [index]: a referenced colour resource is loaded through AppCompat
     * (so selectors with theme attributes resolve), otherwise the attribute's own value.
     */
    @JvmStatic
    fun s(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colors = AppCompatResources.getColorStateList(context, resourceId)
                if (colors != null) return colors
            }
        }
        return attributes.getColorStateList(index)
    }

    @JvmStatic
    fun n(tag: String, message: String, error: Throwable?) {
        Log.e("TransportRuntime.$tag", message, error)
    }

    @JvmStatic
    fun k(tag: String, format: String, argument: Any?) {
        Log.d("TransportRuntime.$tag", String.format(format, argument))
    }

    /** The annotations of a Java declaration, read on first use; context's primary holds the resolver's components. */
    @JvmStatic
    fun G(context: SharedContext, owner: JavaFieldModel): LazyAnnotations =
        LazyAnnotations((context.primary as ResolverComponents).storageManager) { owner.annotations }
}
