package app.network

import Q2.n_2
import android.content.Context
import dagger.internal.Provider

// Provides the module's context to the app-update component.
class Q_2(private val module: n_2) : Provider<Context> {
    override fun get(): Context = module.a
}
