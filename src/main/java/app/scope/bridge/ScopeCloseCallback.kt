package app.scope.bridge

import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

/** Carried by an activity's scope (ScopeDispatchLambda kind 0): closing the scope tells [component]. */
class ScopeCloseCallback(val component: Any?) : ScopeCallback {
    override fun onScopeClose(scope: Scope) {
        (component as AndroidScopeComponent).onCloseScope()
    }
}
