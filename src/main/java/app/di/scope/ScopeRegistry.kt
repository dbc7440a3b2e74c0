package app.di.scope

import dicore.KoinApplication
import discope.Scope
import java.util.concurrent.ConcurrentHashMap
import names.RootName

class ScopeRegistry(@JvmField val koin: KoinApplication) {

    companion object {
        @JvmField
        val ROOT = RootName()
    }

    @JvmField
    val rootScope: Scope

    @JvmField
    val scopes: HashSet<Any> = HashSet()

    @JvmField
    val scopeByName = ConcurrentHashMap<String, Scope>()

    /**
     * Built eagerly, so rootScope always exists. It is registered under "_root_", and a lookup by
     * that id returns it.
     */
    init {
        rootScope = Scope(ROOT, "_root_", true, koin)
        scopes.add(ROOT)
        scopeByName["_root_"] = rootScope
    }
}
