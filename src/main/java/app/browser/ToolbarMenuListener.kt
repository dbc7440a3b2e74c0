/*
 * Handles the home toolbar's popup menu and one activity result. Share passes the activity, the
 * homeInterstitial enable flag and NavigationCallback kind 3 to d_2.p0. Share_link shares the
 * trimmed search text or asks for a URL, and feedback opens FeedbackActivity. A result code of
 * 1111 makes the view model navigate to downloads.
 */
package app.browser

import android.content.Intent
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener as N0_2
import app.network.DownloadUtils
import app.result.ResultListener
import com.bumptech.glide.d_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.FeedbackActivity

class ToolbarMenuListener(
    private val fragment: HomeFragment
) : N0_2, ResultListener<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code is ignored.
        if (result.resultCode == 1111) {
            fragment.mainViewModel.triggerNavigateToDownloads()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val f = fragment
        when (item.itemId) {
            R.id.share -> {
                if (f.activity != null) {
                    f.activity?.let {
                        // The enable flag is null when the ad config or its homeInterstitial entry
                        // is missing, and d_2.p0 receives that null as is.
                        d_2.p0(
                            it,
                            f.activity?.let { it1 ->
                                f.remoteConfigViewModel.getAdConfig(it1)?.homeInterstitial?.isEnable
                            },
                            NavigationCallback(f, 3)
                        )
                    }
                }
                return true
            }
            R.id.share_link -> {
                // Length is checked before trimming, so text made only of spaces passes this check
                // and is shared as an empty string.
                return if (f.binding!!.searchField.text.toString().length > 0) {
                    if (f.mContext != null) {
                        DownloadUtils.shareLink(
                            f.mContext!!,
                            f.binding!!.searchField.text.toString().trim()
                        )
                    }
                    true
                } else {
                    if (f.mContext != null) {
                        Toast.makeText(
                            f.mContext,
                            f.mContext!!.resources.getString(R.string.please_enter_url),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    true
                }
            }
            R.id.feedback -> {
                if (f.mContext != null) {
                    val intent = Intent(f.mContext, FeedbackActivity::class.java)
                    f.startActivity(intent)
                }
                return true
            }
        }
        // Returning false leaves unknown item IDs to other handlers.
        return false
    }
}
