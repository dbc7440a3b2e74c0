/*
 * Handles activity callbacks and text callbacks for the download fragment, with kind picking the
 * branch. Kind 0 starts a download or opens a fallback page, 1 shares the pending link, 2 copies
 * it, and any other kind renames the current video. Kinds 0 to 2 cast their argument to Activity
 * and the rest to String, so the wrong argument type throws ClassCastException. Branches 0 and the
 * rename branch need the fragment's binding to be set. The link branches read pendingLabel and
 * videoInfo, which SetupListCoroutine fills from the first URL entry.
 */
package app.download.fragment

import android.app.Activity
import android.util.Log
import android.widget.TextView
import app.lottie.cache.MixedDelegate
import app.network.DownloadUtils
import util.StringFormat
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity

class DownloadDialogAction(val owner: DownloadFragment2, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {

        when (kind) {

            0 -> {
                val button1 = arg as Activity
                val button2 = this.owner
                val mInterstitialAd2 = button2.binding!!
                DownloadUtils.hideKeyboard(mInterstitialAd2.contentView as TextView)
                if (DownloadUtils.isNetworkAvailable(button1)) {
                    if (DownloadUtils.isNetworkAvailable(button1)) {

                        Log.d("onFailedToLoadREward", "onAdLoaded: ")
                        val mInterstitialAd1 = button2.videoInfo
                        val mTargetText = mInterstitialAd1?.videoLink
                        // A missing link or a YouTube URL is not downloaded. The youtubeurl
                        // resource page opens in a web view instead, and nothing opens when
                        // mContext is null.
                        if (mTargetText == null || DownloadUtils.isYoutubeUrl(mTargetText)) {
                            val button = button2.mContext
                            if (button != null) {
                                DownloadUtils.loadUrlInWebView(
                                    button, button.resources.getString(R.string.youtubeurl)
                                )
                            }
                        } else {
                            // This path needs the activity to be MainActivity. checkPermissions
                            // gets a MixedDelegate of kind 8 bound to this fragment.
                            var mFirebaseAnalytics = button1 as MainActivity
                            mFirebaseAnalytics.checkPermissions(MixedDelegate(button2, 8))

                        }
                    } else {
                        val button = button2.mContext
                        if (button != null) {

                            DownloadUtils.loadUrlInWebView(
                                button, button.resources.getString(R.string.instaurl)
                            )
                        }
                    }
                } else {
                    // Without a network, the instaurl resource page opens instead.
                    val button = button2.mContext
                    if (button != null) {

                        DownloadUtils.loadUrlInWebView(
                            button, button.resources.getString(R.string.instaurl)
                        )
                    }
                }

            }

            1 -> {
                val button3 = arg as Activity
                val mBinding = this.owner
                val mDownloadUtils = mBinding.pendingLabel
                // With no pending link, nothing is shared and the dialog stays open.
                if (mDownloadUtils != null) {
                    DownloadUtils.shareText(button3, mDownloadUtils)
                    mBinding.dismiss()
                }
            }

            2 -> {
                val button3 = arg as Activity
                val mBinding = this.owner
                val mDownloadUtils2 = mBinding.pendingLabel

                androidx.fragment.app.k_2.y("onViewCreated: ", mDownloadUtils2, "postLink")
                // Same rule as sharing: copy and dismiss only when a link exists.
                if (mDownloadUtils2 != null) {
                    DownloadUtils.copyToClipboard(button3, mDownloadUtils2)
                    mBinding.dismiss()
                }
            }

            else -> {
                val it = arg as String
                StringFormat.append(it, java.lang.StringBuilder("onClick: "), "sdasname")
                val mBinding = this.owner
                val mFirebaseAnalytics = mBinding.binding!!
                val inputEditText1 = mFirebaseAnalytics.titleText as TextView
                inputEditText1.text = it.toString()
                // The new name goes both to the visible title and to videoInfo, which is left
                // alone when null.
                val info = mBinding.videoInfo
                if (info != null) {
                    info.videoName = it
                }
            }

        }
    }
}
