/*
 * Holds a SharedPreferences instance together with a set of key names.
 */
package app.prefs

import android.content.SharedPreferences

class PrefsSession (
        val prefs: SharedPreferences,
        val keys: Set<String>)
