package e5

import dagger.internal.DoubleCheck
import dagger.internal.Provider

object b_2 {
    // The provider, made to create its value once.
    @JvmStatic
    fun <T> a(provider: Provider<T>): Provider<T> = DoubleCheck.provider(provider)
}
