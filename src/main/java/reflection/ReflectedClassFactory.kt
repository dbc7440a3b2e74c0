package reflection

import sources.ReflectedClass

object ReflectedClassFactory {
    // Null for a class without Kotlin metadata.
    @JvmStatic
    fun create(klass: Class<*>): ReflectedClass? =
        klass.getAnnotation(Metadata::class.java)?.let { ReflectedClass(klass, it) }
}
