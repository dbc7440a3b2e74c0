/*
 * Defers one of several calls that take a single integer and applies it to a stored target; type
 * chooses the call. run casts the target to the class its branch needs. Two constructors fix the
 * type, to 0 and to 12, and the third takes the type directly.
 */
package app.callbacks

import app.audio.AudioFocusHandler
import app.dispatch.CompletionListener
import app.player.PlayerImpl
import viewsupport.ViewSupport
import app.tasks.IndexedAction

import android.app.NotificationManager
import android.view.View

import com.applovin.impl.adview.a_2
import com.applovin.impl.sdk.i
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.A_2
import com.inmobi.media.E1_2
import com.inmobi.media.P1_2
import com.inmobi.media.Q5_2
import com.inmobi.media.X5_2
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.download_manager.listner.DownloaderListener

/** Runnable that performs one of several int-parameterised actions on [target], chosen by [type]. */
class SwitchRunnable private constructor(val type: Int, val value: Int, val target: Any) : Runnable {

    constructor(
        value: Int,
        target: E1_2,
    ) : this(
        0,
        value,
        target
    )

    /**
     * Takes the type directly, so any type can be built, including ones that fall to the last
     * branch of run.
     */
    constructor(target: Any, value: Int, type: Int) : this(
        type,
        value,
        target
    )

    /**
     * Always builds type 12, which run sends to its last branch.
     */
    constructor(target: PlayerImpl, value: Int, flag: Boolean) : this(
        12,
        value,
        target
    )

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> A_2.b(value, target as E1_2)
            1 -> P1_2.x(target as P1_2, value)
            2 -> Q5_2.a(target as Q5_2, value)
            3 -> X5_2.a(target as X5_2, value)
            4 -> {
                val activity = target as OnboardingActivity
                // The pager moves one page past value, so a value of 2 shows item 3.
                activity.binding.pager.setCurrentItem(value + 1)
            }
            5 -> (target as IndexedAction).perform(value)
            6 -> {
                val sheet = target as SideSheetBehavior<View>
                val view = ViewSupport.sheetView(sheet)?.get() as View?
                if (view != null) {
                    ViewSupport.call(sheet, "startSettling", view, value, false)
                }
            }
            7 -> a_2.r(target as a_2, value)
            8 -> i.b(target as i.a_2, value)
            9 -> MaxAdPlacer.a(target as MaxAdPlacer, value)
            // value is used as the id of the notification to cancel.
            10 -> DownloaderListener.cancelNotification(target as NotificationManager, value)
            // value is passed on to the listener as the audio focus change.
            11 -> (target as AudioFocusHandler).listener.onAudioFocusChange(value)
            else -> {
                // Every type outside 0 to 11 reaches this branch and is cast to PlayerImpl.
                val player = target as PlayerImpl
                val analytics = player.analytics
                analytics.sendEvent(analytics.currentEventTime(), 1033, CompletionListener(9))
            }
        }
    }
}
