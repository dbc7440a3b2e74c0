/*
 * Shows the video-choice bottom sheet for a list held in a shared Ref and then hides the loading
 * layout. It skips both steps once the activity is finishing or destroyed.
 */
package app.activity.listeners

import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import app.download.fragment.FacebookVideoBottomSheet
import kotlin.jvm.internal.Ref
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import app.network.DownloadUtils

class FacebookDialogCoroutine(private val activity: LinkPasteDownloadActivity, private val mediaRef: Ref.ObjectRef<*>) {
    fun run() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            // The Ref's element is cast unchecked to ArrayList<GeneralVideoInfo>. The sheet's
            // callback runs a kind-5 LinkPasteActions.
            FacebookVideoBottomSheet(mediaRef.element as java.util.ArrayList<GeneralVideoInfo>, { LinkPasteActions(activity, 5)() }).show(activity.supportFragmentManager, "DialogBottomSheetFragmentFacebook")
            DownloadUtils.hideButton(activity.binding.loadingLayout)
        }
    }
}
