/*
 * Every subclass's context is wrapped in one whose locale comes from the saved language code, so
 * resources resolve in the chosen language.
 */
package com.alrilio.allvideodownloaderxenstudio.languageModule

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * final, so subclasses cannot bypass the locale wrapping. The code is read from
     * StatusSaverPref under SELECTED_LANGUAGE_CODE and defaults to en when unset.
     */
    final override fun attachBaseContext(newBase: Context) {
        val languageCode = newBase.getSharedPreferences(
            "StatusSaverPref",
            Context.MODE_PRIVATE
        ).getString("SELECTED_LANGUAGE_CODE", "en")

        val localeContext = languageCode?.let { code ->
            val locale = Locale(code)
            // setDefault changes the process-wide default locale, not only this activity's.
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            newBase.createConfigurationContext(config)
        }
        super.attachBaseContext(localeContext)
    }
}
