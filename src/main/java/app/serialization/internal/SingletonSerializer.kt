package app.serialization.internal

/**
 * Serializer of a singleton object such as kotlin.Unit; its descriptor is built as an object kind
 * that carries these annotations.
 */
class SingletonSerializer(val annotations: List<Annotation> = emptyList())
