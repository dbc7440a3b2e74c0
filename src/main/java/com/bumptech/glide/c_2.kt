package com.bumptech.glide

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.descriptors.MemberDescriptor

/**
 * The app's shared view helpers, merged into one static holder (callers also import it as
 * ViewUtils).
 */
object c_2 {
    /** Hides the view and frees its space. */
    @JvmStatic
    fun C(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view. */
    @JvmStatic
    fun Z(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Whether the device has a network with internet access (an ad is shown only then). */
    @JvmStatic
    fun H(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The preferences key of a stored set of strings (history, bookmarks, open tabs). */
    @JvmStatic
    fun W(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)

    /**
     * Told of two members that conflict when overrides are bound (first, then second); it
     * reports nothing, as a non-reporting override strategy does.
     */
    fun i(first: MemberDescriptor, second: MemberDescriptor) {}
}
