package R

import app.network.Q_2
import dagger.internal.Provider

// A step of the app-update component (kind tells which): hands on its first provider's value, so the
// component ends in the update manager.
class f0_2(@JvmField val kind: Int, private val holder: Q_2, private vararg val providers: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = providers.firstOrNull()?.get()
}
