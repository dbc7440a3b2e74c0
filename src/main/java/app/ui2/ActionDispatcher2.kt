/*
 * Bundles several unrelated deferred actions into one callable object, and the kind given at
 * construction picks the branch that invoke runs. Host and argument are cast to the types that
 * branch expects, so pairing a kind with the wrong objects fails with a ClassCastException only
 * when invoke runs. Most branches start an activity, update views or begin ad loading and return
 * Unit. Kind 3 instead builds a map from alternative JSON names to element indexes. Any kind
 * outside 0 to 5 falls through to the last branch.
 */
package app.ui2

import app.activity.listeners.SplashAdsCoroutine
import app.ads.AdConfig2
import app.ads2.PrivateFolderFragment
import app.ads3.AdHostAdapter
import app.browser.FragmentNavigationTask
import app.browser.HomeFragment
import app.browser.UrlLoadHandler
import app.dialog.DialogState
import app.network.DownloadUtils
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity
import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.video_player.activities.VideoPlayerActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

class ActionDispatcher2(
    val kind: Int,
    val host: Any?,
    val argument: Any?
) : () -> Any {

    /**
     * The return type is Any because kind 3 returns a Map while every other branch returns Unit.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            (host as DownloadedFilesFragment)
                .startActivity(argument as Intent)

            Unit
        }

        1 -> {
            val fragment = host as HomeFragment
            val url = argument as String

            val resultCallback = UrlLoadHandler(fragment, url, 0)

            DownloadUtils.runWithActivity(fragment, resultCallback)

            // The navigation task goes to the main looper 200 ms later, so it runs after the URL
            // handling started just above rather than alongside it.
            Handler(Looper.getMainLooper()).postDelayed(
                FragmentNavigationTask(fragment, 2),
                200L
            )

            Unit
        }

        2 -> {
            val fragment = host as PrivateFolderFragment
            fragment.startActivity(
                Intent(fragment.mContext, VideoPlayerActivity::class.java)
                    .putExtra("path", (argument as PrivateFolders).path)
            )
            Unit
        }

        3 -> {
            val descriptor = host as SerialDescriptor
            val json = argument as Json
            // Only an element with exactly one JsonNames annotation adds names, because
            // singleOrNull gives null for zero or several.
            val elementNames = mutableMapOf<String, Int>()

            // Maps every alternative element name to its index, rejecting names used twice
            repeat(descriptor.elementsCount) { index ->
                descriptor.getElementAnnotations(index)
                    .filterIsInstance<JsonNames>()
                    .singleOrNull()
                    ?.names
                    ?.forEach { name ->
                        val kind = if (descriptor.kind == SerialKind.ENUM)
                            "enum value"
                        else
                            "property"

                        // A name already in the map means two elements claim it. For example, if
                        // elements 0 and 2 both list "id", the map holds id to 0 when index 2 is
                        // reached, and the message names both elements.
                        if (elementNames.containsKey(name)) {
                            throw SerializationException(
                                "The suggested name '$name' for $kind ${descriptor.getElementName(index)} is already one of the names for $kind ${descriptor.getElementName(elementNames.getValue(name))} in $descriptor"
                            )
                        }

                        // An earlier index is never overwritten, because a duplicate name throws
                        // before reaching this line.
                        elementNames[name] = index
                    }
            }

            // When no alternative names exist the result is an empty map; otherwise it is the
            // filled mutable map itself.
            elementNames.ifEmpty { emptyMap() }
        }

        4 -> {
            val activity = host as ReelsActivity
            val dialogRef = argument as Ref.ObjectRef<*>

            // The loading view is shown before the dialog is dismissed and the content is rebuilt.
            activity.binding.loadingView.isVisible = true

            // The referenced state may be null, and the dialog is dismissed only while it is
            // showing.
            if ((dialogRef.element as DialogState?)?.dialog?.isShowing == true) {
                (dialogRef.element as DialogState).dialog?.dismiss()
            }

            activity.setupContent()

            Unit
        }

        5 -> {
            val activity = host as SplashActivity
            val remoteSettings = argument as RemoteAdSettings

            // The flag is set before the load call, so it is already true while the splash ad
            // loads.
            AdConfig2.adsRequested.set(true)
            activity.loadSplashAppOpenAd(remoteSettings)

            Unit
        }

        else -> {
            val activity = host as SplashActivity
            val adapter = argument as AdHostAdapter

            // The coroutine runs on the IO dispatcher inside the activity's lifecycleScope, so it
            // is cancelled when that lifecycle is destroyed.
            activity.lifecycleScope.launch(
                Dispatchers.IO,
                block = SplashAdsCoroutine(adapter, activity)
            )

            Unit
        }
    }
}
