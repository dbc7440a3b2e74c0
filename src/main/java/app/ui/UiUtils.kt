package app.ui

import androidx.core.content.ContextCompat as ContextColorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding as LayoutBinding
import androidx.activity.enableEdgeToEdge
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings.NativeStyles
import ads.AdConfig
import java.util.Locale

fun Activity.setContentViewWithInsets(binding: LayoutBinding) {
    (this as? ComponentActivity)?.enableEdgeToEdge()
    setContentView(binding.root)
    val root = binding.root
    // The root is padded by the system bars, so content stays clear of them edge to edge.
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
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
    val manager = ReviewManagerFactory.create(context)
    // The review card opens once Play hands back the review flow; a failed request shows nothing.
    manager.requestReviewFlow().addOnCompleteListener { task ->
        if (task.isSuccessful) manager.launchReviewFlow(this, task.result)
    }
}
