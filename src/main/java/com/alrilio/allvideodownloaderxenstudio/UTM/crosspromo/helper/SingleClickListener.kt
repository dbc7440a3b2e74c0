/*
 * Click listener that runs its callback only when at least 700 ms have passed since the last
 * accepted click.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper

import android.os.SystemClock
import android.view.View

class SingleClickListener(
    private val block: () -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Example: after a click accepted at 5000 ms, a tap at 5600 is dropped and one at 5700
        // runs.
        if (currentTime - lastClickTime < 700) {
            return // Prevent click if clicked too soon
        }
        lastClickTime = SystemClock.elapsedRealtime()
        block.invoke()
    }
}
