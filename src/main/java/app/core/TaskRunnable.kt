/*
 * A Runnable whose kind decides what tag is and how the Boolean value is applied when it runs.
 * Kind 0 updates a player engine flag and notifies its listeners only on a change. Kind 4 passes a
 * LoadingVisibilityHandler for the web view to DownloadUtils.runWithActivity. The other kinds pass
 * tag and value to static methods.
 */
package app.core

import android.content.Context
import app.browser.GeneralWebView
import app.browser.LoadingVisibilityHandler
import app.network.DownloadUtils
import com.applovin.impl.y3
import com.inmobi.media.ca
import com.inmobi.media.g4_2
import com.inmobi.media.v8_2
import player.FlagChangedEvent

/** Runnable shared by several callers; [kind] tells what [tag] is and what to do with [value]. */
class TaskRunnable(
    val kind: Int,
    val tag: Any?,
    val value: Boolean
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val engine = (tag as PlayerEventBridge).componentListener.engine
                // If flagEnabled is already true and value is true, nothing happens. Going from
                // false to true stores the flag and sends event 23 with FlagChangedEvent(true, 1).
                if (engine.flagEnabled != value) {
                    engine.flagEnabled = value
                    engine.listeners.sendEvent(23, FlagChangedEvent(value, 1))
                }
            }
            1 -> {
                ca.a(tag as Context, value)
            }

            2 -> {
                g4_2.a(tag as g4_2, null, value)
            }
            3 -> {
                v8_2.A(tag as v8_2, value)
            }
            4 -> {
                val webView = tag as GeneralWebView
                DownloadUtils.runWithActivity(
                    webView, LoadingVisibilityHandler(
                        value,
                        webView
                    )
                )
            }
            else -> {
                y3.j(tag as y3, value)
            }
        }
    }
}
