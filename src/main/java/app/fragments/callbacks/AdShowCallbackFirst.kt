package app.fragments.callbacks

import app.network.Refreshable
import com.bumptech.glide.d_2
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel

/** Shows the main interstitial, when enabled by the remote config, then runs fragment action 2. */
class AdShowCallbackFirst(
    val fragment: MainFragment
) : Refreshable {

    /**
     * The interstitial flag is read on every call, so a config change applies on the next refresh;
     * requireActivity throws if the fragment is detached.
     */
    override fun refresh() {
        d_2.p0(
            fragment.requireActivity(),
            (fragment.activityViewModel.value as RemoteConfigViewModel)
                .getAdConfig(fragment.requireActivity())
                .mainInterstitial
                .isEnable,
            MainFragmentSupplier(fragment, 2)
        )
    }
}
