/*
 * Lifecycle observer that closes a Koin scope once its owner is destroyed, by running
 * ScopeDispatchLambda kind 8 while holding the scope's lock.
 */
package app.scope.bridge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope

/** Closes the scope when its owner is destroyed. */
class ScopeCloseObserver(val scope: Scope) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val localScope = scope
        val close = ScopeDispatchLambda(localScope, 8)
        synchronized(localScope) {
            close.invoke()
        }
    }
}
