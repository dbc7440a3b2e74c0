package app.di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * The Koin scope an activity or fragment resolves its definitions from (its own scope when it has
 * one, else the root scope).
 */
@OptIn(KoinInternalApi::class)
object KoinScopeAccessor {
    @JvmStatic
    fun scopeOf(component: ComponentCallbacks): Scope = component.getKoinScope()

    @JvmStatic
    fun getScope(component: ComponentCallbacks): Scope = component.getKoinScope()
}
