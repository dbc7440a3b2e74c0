/*
 * Callback bound to a DownloadedFilesFragment. Type 0 passes an Intent, with the fragment and the
 * downloads-interstitial flag, to a helper. Any other type takes a loading flag that toggles the
 * progress bar.
 */
package app.ui2

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel

class ResultHandler(val fragment: DownloadedFilesFragment, val type: Int) : (Any?) -> Unit
{
    override fun invoke(value: Any?)
    {
        when(type)
        {
            0 ->
            {
                val intent = value as Intent
                fragment.activity?.let {
                    // The flag is false if no activity, ad config or interstitial setting is
                    // available.
                    val enable = fragment.activity?.let { activity ->
                        (fragment.sharedViewModelLazy.value as RemoteConfigViewModel).getAdConfig(activity)
                    }?.downloadsInterstitial?.isEnable ?: false
                    com.bumptech.glide.d_2.o0(it, false, enable, ActionDispatcher2(0, fragment, intent))
                }
            }
            else ->
            {
                val loading = value as Boolean
                (fragment.binding!!.progressBar as ProgressBar).visibility = if (loading) View.VISIBLE else View.GONE
                // The empty-state views are refreshed only after loading ends.
                if (!loading)
                {
                    fragment.updateNoFileViews()
                }

            }

        }

    }
}
