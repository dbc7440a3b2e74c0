/*
 * Supplies a retained activity's Koin scope. Kind 0 obtains a ScopeHolderViewModel through
 * ViewModelLazy, whose store, factory and extras come from kinds 2, 1 and 3 of this same class,
 * and keeps the scope in it. The holder lives in the activity's ViewModelStore, so it survives
 * configuration changes, and its onCleared closes the scope.
 */
package app.scope.bridge

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.androidx.scope.RetainedScopeActivity

/** Producers for a retained activity's scope and its view-model holder, selected by [kind]. */
class ScopeOwnerLambda(
    val activity: RetainedScopeActivity,
    val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Creates the scope on first access and keeps it in the retained holder
            val owner = activity
            val factoryProducer = ScopeOwnerLambda(owner, 1)
            val vm = ViewModelLazy(
                ScopeHolderViewModel::class,
                ScopeOwnerLambda(owner, 2) as () -> ViewModelStore,
                factoryProducer as () -> ViewModelProvider.Factory,
                ScopeOwnerLambda(owner, 3) as () -> CreationExtras,
            ).value
            // Only the first call per holder creates the scope, with no source object. Later
            // calls, even after a rotation, reuse it.
            if (vm.scope == null) {
                val koin = owner.getKoin()
                val scopeId = owner.getScopeId()
                vm.scope = koin.createScope(scopeId, TypeQualifier(owner::class), null)
            }
            vm.scope!!
        }
        1 -> activity.defaultViewModelProviderFactory
        2 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras              // 3
    }
}
