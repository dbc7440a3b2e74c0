package R

import app.network.Q_2
import dagger.internal.Provider

// A step of the app-update component: hands on the first provider's value (kind 27 the manager,
// kind 4 the manager picked over the package name, kind 0 the component's result).
class f0_2(@JvmField val kind: Int, private val holder: Q_2, private vararg val providers: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = providers.firstOrNull()?.get()
}
