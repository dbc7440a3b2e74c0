/*
 * Creates a Koin scope under the id "_root_" and its name object, records the name in scopes and
 * maps the id to the scope in scopeByName.
 */
package app.di.scope

import org.koin.core.Koin
import org.koin.core.scope.Scope
import java.util.concurrent.ConcurrentHashMap
import names.RootName

class ScopeRegistry(@JvmField val koin: Koin) {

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

    init {
        rootScope = Scope(ROOT, "_root_", true, _koin = koin)
        scopes.add(ROOT)
        scopeByName["_root_"] = rootScope
    }
}
