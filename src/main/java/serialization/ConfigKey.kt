package serialization

/**
 * The JSON key of the field it marks. RemoteConfigStore reads it when it writes or reads that
 * field, so the key, not the Kotlin name, has to match the remote config JSON.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigKey(val value: String)
