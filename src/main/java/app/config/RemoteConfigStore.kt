package app.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import serialization.ConfigKey
import typeinfo.TypeWrapper

/**
 * The app's JSON reader and writer: Gson, naming each field by its ConfigKey where it has one and
 * by its own name otherwise. A key absent from the JSON leaves the field at the value the class's
 * no-argument constructor gave it.
 */
class RemoteConfigStore {
    private val gson: Gson = GsonBuilder()
        .setFieldNamingStrategy { field -> field.getAnnotation(ConfigKey::class.java)?.value ?: field.name }
        .create()

    fun toJson(src: Any?): String = gson.toJson(src)

    fun <T> fromJson(json: String, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

    fun <T> fromJson(json: String, type: TypeWrapper<T>): T = gson.fromJson(json, type.rawType)
}
