/*
 * Builds the settings screen from a view binding, shows the saved search engine, and wires taps to
 * the search-engine dialog, the language action and the two adult panels. Ad slots load through
 * the companion's loadTopAds and loadBottomAds, which read the remote ad settings or hide the
 * container. The view models are created lazily on first use. The binding lives only from
 * onCreateView to onDestroyView, so later paths check it for null.
 */
package app.ui.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.AdSizeMapper
import app.ads.NativeAdType
import app.ads.NativeAdViewFactory
import app.binding.FragmentSettingsBinding
import app.demo.ui.CallbackDispatcher
import app.dialog.RadioDialogClickListener
import app.viewmodel.factory.ViewModelInitializer
import billing.ProductCatalog
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import common.NativeLayoutBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Settings: the search engine (Google, Bing or Yahoo, kept under "Search_Engine"), the app
 * language, and the two adult-content panels that back closes one at a time (isAdult, then
 * isAdultSec). A native ad slot sits above and below.
 */
class SettingsFragment : Fragment() {
    var binding: FragmentSettingsBinding? = null
    var appContext: Context? = null
    var isAdult = false
    var isAdultSec = false
    /**
     * Stays false until the first onResume, so only later resumes refresh the ads.
     */
    var resumedOnce = false
    var pendingFlag = false
    var loadJob: Job? = null
    val uiScope = Mutex()
    val ioScope = Mutex()
    /**
     * NONE skips synchronization, so the first read of these must happen on a single thread.
     */
    val mainViewModel: Lazy<MainViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelInitializer(27, this, OwnerGetterLambda(this, 0)).invoke() as MainViewModel
    }
    val remoteConfigViewModel: Lazy<RemoteConfigViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelInitializer(28, this, OwnerGetterLambda(this, 1)).invoke() as RemoteConfigViewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container)
        this.binding = binding
        // A missing or empty saved value shows the default engine name.
        binding.tvSearchEngine.text =
            mainViewModel.value.dataRepository.tinyDB.readString("Search_Engine").takeUnless { it.isNullOrEmpty() } ?: "Google"
        binding.searchEngine.setOnClickListener { showSearchEngineDialog() }
        binding.language.setOnClickListener { CallbackDispatcher(this, 13).invoke() }
        binding.adult.setOnClickListener {
            isAdult = true
            adult()
        }
        binding.adultSec.setOnClickListener {
            isAdultSec = true
            adultSec()
        }
        // Applies the flags once: both panels start hidden on first creation and keep their state
        // when the view is rebuilt, since the flags live on the fragment.
        adult()
        adultSec()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope cancels this coroutine when the fragment is destroyed; its Job is kept in
        // loadJob.
        loadJob = lifecycleScope.launch { AdRefreshLockCoroutine(this@SettingsFragment, true) }
        if (arguments?.getString("url") == "open_search_engine") showSearchEngineDialog()
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows view creation, which has already started the ad load, so only a
        // return to the screen refreshes the ads.
        if (resumedOnce) {
            lifecycleScope.launch { DelayedAdRefreshCoroutine(this@SettingsFragment) }
        } else {
            resumedOnce = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected; methods called after this see null
        // and return early.
        binding = null
    }

    /** Shows or hides the adult-content panel as isAdult says. */
    fun adult() {
        binding?.adultPanel?.visibility = if (isAdult) View.VISIBLE else View.GONE
    }

    /** Shows or hides the second adult-content panel as isAdultSec says. */
    fun adultSec() {
        binding?.adultSecPanel?.visibility = if (isAdultSec) View.VISIBLE else View.GONE
    }

    private fun showSearchEngineDialog() {
        // Without an attached activity there is no window to show the dialog in.
        val context = activity ?: return
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_search_engine)
        val group = dialog.findViewById<RadioGroup>(R.id.searchEngineGroup)
        val current = binding?.tvSearchEngine?.text?.toString()
        // Pre-checks the option whose text matches the shown engine; a child that is not a
        // TextView makes the cast throw.
        for (i in 0 until group.childCount) {
            val option = group.getChildAt(i) as TextView
            if (option.text.toString() == current) group.check(option.id)
        }
        // Both buttons get the same Triple of selection callback, dialog and group, so each
        // listener reaches all three.
        val holder = Triple<Any?, Any?, Any?>(SearchOrOpenLambda(this, 0), dialog, group)
        dialog.findViewById<View>(R.id.searchEngineCancel).setOnClickListener(RadioDialogClickListener(holder, 0))
        dialog.findViewById<View>(R.id.searchEngineOk).setOnClickListener(RadioDialogClickListener(holder, 1))
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun loadTopAds(owner: SettingsFragment, enabled: Boolean) {
            val binding = owner.binding ?: return
            // The top and bottom slots differ only in the native settings, layout and container
            // they pass; a null fetchAdSettings result hides the slot.
            loadSlot(owner, enabled, owner.fetchAdSettings()?.nativeSettings, binding.nativeLayoutTop, binding.adsContainerTop)
        }

        @JvmStatic
        fun loadBottomAds(owner: SettingsFragment, enabled: Boolean) {
            val binding = owner.binding ?: return
            loadSlot(owner, enabled, owner.fetchAdSettings()?.nativeSettingsBottom, binding.nativeLayoutBottom, binding.adsContainerBottom)
        }

        /** Premium users, a disabled placement or no activity leave the slot hidden. */
        private fun loadSlot(
            owner: SettingsFragment,
            enabled: Boolean,
            ads: RemoteAdSettings.RemoteAdDetails?,
            nativeBinding: NativeLayoutBinding,
            container: ConstraintLayout,
        ) {
            val activity = owner.activity
            // A false enabled flag or a missing placement also ends here, before any load starts.
            if (!enabled || ads == null || !ads.isEnable || ProductCatalog.isPremium() || activity == null) {
                c_2.C(container)
                return
            }
            val type = AdSizeMapper.toNativeAdType(ads.layoutType, NativeAdType.SMALL_NATIVE)
            val views = NativeAdViewFactory.create(nativeBinding, type)
            d_2.j0(views.cardView)
            d_2.q0(
                activity, ads.adUnitIds, views.layoutResId, container, views.adContainer, views.shimmerView,
                false, type, AdsContainerLambda(container, owner), AdsContainerLambda(owner, container),
            )
        }
    }

    /**
     * Returns null when the fragment has no activity; the remote config view model is created on
     * the first call.
     */
    fun fetchAdSettings(): RemoteAdSettings? = activity?.let { remoteConfigViewModel.value.getAdConfig(it) }
}
