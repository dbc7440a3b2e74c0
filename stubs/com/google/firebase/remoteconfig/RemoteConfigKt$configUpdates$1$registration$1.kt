// Stand-in for Remote Config's configUpdates flow listener (not served): hands each update on to the flow.
package com.google.firebase.remoteconfig

import kotlinx.coroutines.channels.ProducerScope

object `RemoteConfigKt$configUpdates$1$registration$1` {
    @JvmStatic
    fun a(scope: ProducerScope<ConfigUpdate>?, update: ConfigUpdate?) {
        if (update != null) scope?.trySend(update)
    }
}
