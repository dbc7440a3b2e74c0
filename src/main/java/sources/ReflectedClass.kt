package sources

// A loaded class that carries Kotlin metadata.
class ReflectedClass(val klass: Class<*>, val metadata: Metadata)
