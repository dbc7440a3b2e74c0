/*
 * Reacts to each new URL value. It clears the search field, picks a next step by whether the URL
 * contains instagram.com, tiktok.com or neither, and passes the activity, an ad-show flag and that
 * step to d_2.p0. Every branch reads and then resets the view model's skipNextAd flag, so one skip
 * request covers one URL. After handling, it posts an empty string to openItem.
 */
package app.browser

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.BrowserLayoutBinding
import app.network.DownloadUtils
import app.network.StorageKeys
import app.ui2.ActionDispatcher2
import com.bumptech.glide.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UrlChangeObserver(val homeFragment: HomeFragment, val binding: BrowserLayoutBinding) :
    Observer<Any?> {
    override fun onChanged(changed: Any?) {
        val value = changed as String?
        try {
            // Null or empty values skip every step below.
            if (value != null && value.isNotEmpty() && value != "") {
                binding.searchField.setText("")
                // This is a plain substring test, so instagram.com anywhere in the string selects
                // this branch, and it wins over tiktok.com when both appear.
                if (value.contains("instagram.com")) {
                    var isShow = false
                    // The flag is read before it is cleared, so a skip request suppresses the
                    // ad-config check exactly once.
                    val skipNextAd = homeFragment.mainViewModel.skipNextAd
                    homeFragment.mainViewModel.skipNextAd = false
                    if (!skipNextAd) {
                        val adConfig = homeFragment.activity?.let { homeFragment.remoteConfigViewModel.getAdConfig(it) }
                        // isShow is true only when an ad config exists and its homeInterstitial is
                        // enabled. A missing activity, config or setting leaves it false.
                        isShow = adConfig?.homeInterstitial?.isEnable == true
                    }
                    homeFragment.activity?.let {
                        d_2.p0(
                            it,
                            isShow,
                            NavigationCallback(homeFragment, 1)
                        )
                    }
                } else if (value.contains("tiktok.com")) {
                    var isShow = false
                    val skipNextAd = homeFragment.mainViewModel.skipNextAd
                    homeFragment.mainViewModel.skipNextAd = false
                    if (!skipNextAd) {
                        val adConfig = homeFragment.activity?.let { homeFragment.remoteConfigViewModel.getAdConfig(it) }
                        isShow = adConfig?.homeInterstitial?.isEnable == true
                    }
                    homeFragment.activity?.let {
                        d_2.p0(
                            it,
                            isShow,
                            NavigationCallback(homeFragment, 2)
                        )
                    }
                } else {
                    Log.d("webdomainName2", "handling url: $value")
                    var isShow = false
                    val skipNextAd = homeFragment.mainViewModel.skipNextAd
                    homeFragment.mainViewModel.skipNextAd = false
                    if (!skipNextAd) {
                        val adConfig = homeFragment.activity?.let { homeFragment.remoteConfigViewModel.getAdConfig(it) }
                        isShow = adConfig?.homeInterstitial?.isEnable == true
                    }
                    homeFragment.activity?.let {
                        d_2.p0(
                            it,
                            isShow,
                            ActionDispatcher2(1, homeFragment, value)
                        )
                    }

                    // Only URLs in this last branch are saved. The write runs on the IO dispatcher
                    // inside the fragment's lifecycle scope.
                    homeFragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        // The opened address joins the search history.
                        block = { homeFragment.mainViewModel.addToSearchHistory(value, StorageKeys.searchHistoryStore) }
                    )
                }
                Log.d("webdomainName", "initUi: " + DownloadUtils.extractHost(value))
                // When openItem is null nothing is posted. An empty value that reaches this
                // observer is skipped by the check above.
                homeFragment.mainViewModel.openItem?.postValue("")
            }
        } catch (e: Exception) {
            // Any exception thrown during handling is logged and swallowed here instead of being
            // rethrown.
            Log.d("asascsawwre", "onViewCreated: home fragment open $e")
            e.printStackTrace()
            return
        }
    }
}
