package app.ui

import androidx.core.content.ContextCompat as ContextColorCompat
import insets.WindowInsetsListener
import logging.PlayCoreLogger
import views.ViewListenerCompat
import androidx.viewbinding.ViewBinding as LayoutBinding
import activitystate.EdgeToEdgeHelper
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.f_2
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings.NativeStyles
import errors.ReviewErrorCodes
import listeners.TaskCompleteListener
import service.ServiceTaskRunnable
import text.StringFormatter
import ads.AdConfig
import java.util.Locale

fun Activity.setContentViewWithInsets(binding: LayoutBinding) {
    (this as? ComponentActivity)?.let { EdgeToEdgeHelper.enable(it) }
    setContentView(binding.root)
    val root = binding.root
    ViewListenerCompat.setInsetsListener(root, WindowInsetsListener(5))
}

/**
 * Only the empty string falls back; null is returned unchanged.
 */
fun fallbackIfEmpty(value: String?, fallback: String?) = when (value) {
    "" -> fallback
    else -> value
}

fun Context.toHexColor(color: Int): String {
    // Unpadded lowercase ARGB, e.g. 0xFF112233 gives "#ff112233", but 0x0F000000 gives the
    // seven-digit "#f000000".
    return "#" + Integer.toHexString(color)
}

// Name of the first stack frame that belongs to the receiver's class
fun Any.callerMethodName(): String {
    val elements = Thread.currentThread().stackTrace
    // The trace starts at the innermost frame, so this picks the most recent call from the
    // receiver's class.
    return elements.firstOrNull { it.className == this.javaClass.name }
        ?.methodName ?: "Unknown"
}

fun Context.applyNativeStyles(styles: NativeStyles) {
    // An empty style field takes the resource colour as hex; a null field stays null.
    AdConfig.BACKGROUND_COLOR = fallbackIfEmpty(styles.backgroundColor, toHexColor(ContextColorCompat.getColor(this, 2131099678)))
    AdConfig.HEADLINE_COLOR = fallbackIfEmpty(styles.headerTextColor, toHexColor(ContextColorCompat.getColor(this, 2131099710)))
    AdConfig.BODY_COLOR = fallbackIfEmpty(styles.bodyTextColor, toHexColor(ContextColorCompat.getColor(this, 2131099710)))
    AdConfig.CTA_BACKGROUND_COLOR = fallbackIfEmpty(styles.ctaBackgroundColor, toHexColor(ContextColorCompat.getColor(this, 2131099739)))
    AdConfig.CTA_TEXT_COLOR = fallbackIfEmpty(styles.ctaTextColor, toHexColor(ContextColorCompat.getColor(this, 2131100607)))
    AdConfig.AD_BADGE_TEXT_COLOR = fallbackIfEmpty(styles.adLabelColor, toHexColor(ContextColorCompat.getColor(this, 2131100607)))
    AdConfig.AD_BADGE_BACKGROUND_COLOR = fallbackIfEmpty(styles.adLabelBackgroundColor, toHexColor(ContextColorCompat.getColor(this, 2131099739)))
    AdConfig.STROKE_COLOR = fallbackIfEmpty(styles.borderColor, toHexColor(ContextColorCompat.getColor(this, 2131099678)))
}

fun View.setSafeClickListener(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(action))
}

fun Activity.requestInAppReview() {
    // Uses the activity itself when no application context is available.
    val context = applicationContext ?: this
    val reviewService = f_2(context)
    val manager = com.google.android.play.core.review.c_2(reviewService)
    val service = manager.a
    val logger = f_2.c
    logger.info("requestInAppReview (%s)", arrayOf<Any?>(service.b))
    val connector = service.a
    val task: Task<Any>
    if (connector == null) {
        // No usable Play Store connection: fail the request with error code -1
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", arrayOf<Any?>()))
        }
        val errorNames = ReviewErrorCodes.names
        // With no known name for -1 the message is just "Review Error(-1): ".
        val message = String.format(
            Locale.getDefault(),
            "Review Error(%d): %s",
            -1,
            if (!errorNames.containsKey(-1)) ""
            else StringFormatter.concat(
                errorNames[-1],
                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                ReviewErrorCodes.anchors[-1],
                ")"
            )
        )
        val status = Status(-1, message)
        // The task fails at once; no request reaches the service.
        task = Tasks.forException(com.google.android.play.core.review.a_2(status))
    } else {
        val source = TaskCompletionSource<Any>()
        val request = com.google.android.play.core.review.d_2(service, source, source)
        // The request runs on the connector's handler and completes the task through source.
        connector.handler.post(ServiceTaskRunnable(connector, source, source, request))
        task = source.task
    }
    // Both branches end here, so the listener also receives the immediate failure.
    task.addOnCompleteListener(TaskCompleteListener(7, manager, this))
}
