package app.scope.bridge

import androidx.lifecycle.ViewModel
import org.koin.core.scope.Scope

/** Retained holder for an activity's scope; closes the scope when cleared. */
class ScopeHolderViewModel : ViewModel() {
    var scope: Scope? = null
    public override fun onCleared() {
        super.onCleared()
        val s = scope
        // Skips a scope already marked closed, so close is not run on it again here.
        if (s != null && !s.closed) {
            s.logger.debug("Closing scope $scope")
            val close = ScopeDispatchLambda(s, 8)
            synchronized(s) {
                close.invoke()
            }
        }
        // The reference is dropped even when the close was skipped.
        scope = null
    }
}
