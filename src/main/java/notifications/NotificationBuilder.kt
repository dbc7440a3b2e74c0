package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

/**
 * The download notifications' builder: callers set the fields of notification (icon, ticker,
 * when, content view) and the properties below, then build() makes the notification on the
 * channel given here through NotificationCompat.
 */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        @JvmStatic
        fun limitCharSequenceLength(cs: CharSequence?): CharSequence? =
            if (cs != null && cs.length > MAX_CHARSEQUENCE_LENGTH) cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else cs
    }

    val notification = Notification().apply { `when` = System.currentTimeMillis() }
    var color = 0
    var contentTitle: CharSequence? = null
    var priority = 0
    var contentIntent: PendingIntent? = null
    var contentView: RemoteViews? = null
    var bigContentView: RemoteViews? = null
    var silent = false

    /** Sets or clears a Notification.FLAG_* bit, e.g. 2 (ongoing). */
    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun build(): Notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(notification.icon)
        .setTicker(notification.tickerText)
        .setWhen(notification.`when`)
        .setShowWhen(notification.`when` != 0L)
        .setContentTitle(contentTitle)
        .setColor(color)
        .setPriority(priority)
        .setContentIntent(contentIntent)
        .setCustomContentView(contentView ?: notification.contentView)
        .setCustomBigContentView(bigContentView)
        .setSilent(silent)
        .setOngoing(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        .setAutoCancel(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        .build()
}
