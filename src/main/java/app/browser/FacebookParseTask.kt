/*
 * Runnable that starts Facebook parsing for a link. A nonzero kind always calls
 * FaceBookHelper.getFacebookData directly. Kind 0 first compares the link with the owner's
 * facebookParseUrl: a new link is recorded and the loading screen is shown before fetching, while
 * a repeated link only clears the loading state if videos were already found.
 */
package app.browser

import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.helper.facebook_helper.FaceBookHelper

class FacebookParseTask(
    private val owner: GeneralWebView,
    private val link: String?,
    private val sourceUrl: String?,
    private val thumbUrl: String,
    private val kind: Int
) : Runnable {

    override fun run() {
        // A nonzero kind skips the duplicate check; sourceUrl and link must both be non-null here.
        if (kind != 0) {
            FaceBookHelper.getFacebookData(owner, sourceUrl!!, link!!, thumbUrl)
            return
        }
        // A repeated link never triggers a second fetch.
        if (owner.facebookParseUrl != link) {
            Log.d("setFacebookParseUrl", "setFacebookParseUrl: ")
            link?.let { owner.setFacebookParseUrl(it) }
            Log.d("resolution_detailssd", "loadingScreen:")
            Log.d("Show_bottom_sheet", "getFBVideo:")
            owner.showLoadingScreen(true)
            Log.d("fbTag132", "getFBVideo")
            FaceBookHelper.getFacebookData(
                owner,
                sourceUrl!!,
                owner.facebookParseUrl,
                thumbUrl
            )
            return
        }
        if (owner.foundVideoList.isNotEmpty()) {
            Log.d("resolution_details", "showFacebookBottomSheet")
            Log.d("resolution_detailssd", "loadingScreen2:")
            owner.showLoading(false)
        }
    }
}
