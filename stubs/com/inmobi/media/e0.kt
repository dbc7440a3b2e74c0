// Stand-in for InMobi SDK's internal task hop com.inmobi.media.e0 (not served): runs the action
// on the calling thread.
package com.inmobi.media

object e0 {
    @JvmStatic fun a(action: () -> Unit) = action()
    @JvmStatic fun b(action: () -> Unit) = action()
}
