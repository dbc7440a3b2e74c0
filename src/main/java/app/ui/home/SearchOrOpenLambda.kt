/*
 * String callback for the settings screen with two modes. Mode 0 saves the string as the
 * Search_Engine entry in the view model's tinyDB and shows it in tvSearchEngine. Any other mode
 * opens the string as a URL in the owning activity.
 */
package app.ui.home

import android.net.Uri
import app.download.fragment.DownloadFragment2
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper.openUrl

class SearchOrOpenLambda(
    val owner: SettingsFragment,
    val mode: Int
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        when (mode) {
            0 -> {
                val tinyDB = owner.mainViewModel.value.dataRepository.tinyDB
                val shared = DownloadFragment2.shared
                tinyDB.saveString("Search_Engine", s)
                // The !! throws if the view binding has already been cleared.
                owner.binding!!.tvSearchEngine.text = s
            }

            else -> {
                // Blank strings and a fragment with no activity are ignored.
                if (s.isNotBlank()) {
                    owner.activity?.let { act ->
                        openUrl(act, Uri.parse(s))
                    }
                }
            }
        }
    }
}
