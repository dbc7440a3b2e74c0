package app.dispatch

import android.app.Activity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui2.DownloadedFilesFragment
import com.bumptech.glide.d_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File

/**
 * Pull-to-refresh of the downloaded files page (kind 8): reloads [argument], the files folder.
 * Kind 5 reports the paid value of the splash interstitial in [target], shown on the activity in
 * [argument].
 */
class SwipeRefreshListener(val kind: Int, val target: Any, val argument: Any) : SwipeRefreshLayout.OnRefreshListener,
    OnPaidEventListener {
    override fun onRefresh() {
        val fragment = target as DownloadedFilesFragment
        fragment.viewModel.loadFiles(argument as File)
        fragment.binding?.refreshLayout?.isRefreshing = false
    }

    override fun onPaidEvent(value: AdValue) {
        d_2.W(value)
        val adapter = (target as InterstitialAd).responseInfo?.loadedAdapterResponseInfo ?: return
        d_2.V(adapter, argument as Activity, value, "interstitial")
    }
}
