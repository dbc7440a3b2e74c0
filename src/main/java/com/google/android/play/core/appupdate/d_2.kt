package com.google.android.play.core.appupdate

import app.network.Q_2
import dagger.internal.Provider

// A source of the app-update component: kind 1 the served Play library's update manager, any other
// kind the app context itself.
class d_2(private val holder: Q_2, @JvmField val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> AppUpdateManagerFactory.create(holder.get())
        else -> holder.get()
    }
}
