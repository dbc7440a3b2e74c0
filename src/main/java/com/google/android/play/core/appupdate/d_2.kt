package com.google.android.play.core.appupdate

import app.network.Q_2
import dagger.internal.Provider

// The app-update component's sources: kind 1 the update manager of the served Play library, kind 0
// the app's package name.
class d_2(private val holder: Q_2, @JvmField val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> AppUpdateManagerFactory.create(holder.get())
        else -> holder.get().packageName
    }
}
