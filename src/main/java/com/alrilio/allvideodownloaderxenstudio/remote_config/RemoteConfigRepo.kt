package com.alrilio.allvideodownloaderxenstudio.remote_config

import android.content.Context
import app.config.RemoteConfigStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import serialization.ConfigKey

/**
 * Keeps the ad settings JSON that the last successful Remote Config fetch gave, and reads
 * RemoteAdSettings from it on each call. Until a fetch succeeds every placement keeps its default.
 */
open class RemoteConfigRepo(private val context: Context) {
    private val store = RemoteConfigStore()

    fun getAdSettings(context: Context): RemoteAdSettings =
        store.fromJson(prefs(context).getString(AD_SETTINGS_KEY, null) ?: "{}", RemoteAdSettings::class.java)

    /**
     * Each top-level ConfigKey of RemoteAdSettings is one Remote Config parameter holding JSON. The
     * parameters that have a value are joined into one object, which is kept and read.
     */
    fun saveAdSettings(remoteConfig: FirebaseRemoteConfig) {
        val json = JsonObject()
        for (field in RemoteAdSettings::class.java.declaredFields) {
            val key = field.getAnnotation(ConfigKey::class.java)?.value ?: continue
            val value = remoteConfig.getString(key)
            if (value.isNotEmpty()) json.add(key, JsonParser.parseString(value))
        }
        prefs(context).edit().putString(AD_SETTINGS_KEY, json.toString()).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS_NAME = "remote_config"
        private const val AD_SETTINGS_KEY = "ad_settings"
    }
}
