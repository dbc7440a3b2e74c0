package app.fragments.callbacks

import app.network.Refreshable
import com.bumptech.glide.d_2
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel

/** Shows the main interstitial, when enabled by the remote config, then runs fragment action 3. */
class AdShowCallbackSecond(
    val fragment: MainFragment
) : Refreshable {

    /**
     * Same as AdShowCallbackFirst except for the follow-up action, 3 instead of 2; the fragment
     * must be attached.
     */
    override fun refresh() {
        d_2.p0(
            fragment.requireActivity(),
            (fragment.activityViewModel.value as RemoteConfigViewModel)
                .getAdConfig(fragment.requireActivity())
                .mainInterstitial
                .isEnable,
            MainFragmentSupplier(fragment, 3)
        )
    }
}
