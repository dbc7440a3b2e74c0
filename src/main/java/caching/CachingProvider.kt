package caching

import javax.inject.Provider

/** Hands out one value: a wrapped provider is asked once and its answer kept, anything else is the value itself. */
class CachingProvider private constructor(private val source: Any?) : Provider<Any?> {
    private var computed = false
    private var cached: Any? = null

    @Synchronized
    override fun get(): Any? {
        if (!computed) {
            cached = if (source is Provider<*>) source.get() else source
            computed = true
        }
        return cached
    }

    companion object {
        @JvmStatic
        fun of(source: Any?): CachingProvider = source as? CachingProvider ?: CachingProvider(source)
    }
}
