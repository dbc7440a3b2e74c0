package app.ads

import android.app.Dialog
import app.tasks2.AdCallbacks
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.cancellation.CancellationException

/** Maps the remote `layout_type` numbers to ad types, and holds the one dialog shown over a screen. */
object AdSizeMapper {
    /** The dialog currently shown; a new one dismisses and replaces it. */
    @JvmField var dialog: Dialog? = null

    /** Shows the no-connection message as the screen's one dialog. */
    @JvmStatic
    fun showNoInternet(activity: android.app.Activity) {
        dialog?.dismiss()
        dialog = android.app.AlertDialog.Builder(activity)
            .setMessage(com.alrilio.allvideodownloaderxenstudio.R.string.noInternet)
            .setPositiveButton(android.R.string.ok, null)
            .create().also { it.show() }
    }

    /** The native type whose ordinal is [layoutType]; [default] when it is null or names none. */
    @JvmStatic
    fun toNativeAdType(layoutType: Long?, default: NativeAdType): NativeAdType =
        NativeAdType.entries.firstOrNull { layoutType != null && it.ordinal.toLong() == layoutType } ?: default

    /** A future of [task]'s result that listeners can wait for; it fails or is cancelled as the task is. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun toCallbacks(task: Deferred<Any>): AdCallbacks {
        val future = SettableFuture.create<Any>()
        task.invokeOnCompletion { error ->
            when (error) {
                null -> future.set(task.getCompleted())
                is CancellationException -> future.cancel(false)
                else -> future.setException(error)
            }
        }
        return object : AdCallbacks, ListenableFuture<Any> by future {}
    }
}
