/*
 * Bundles many branches behind one no-argument function: the constructor fixes an integer kind and
 * two untyped arguments, and each invoke call switches on that kind and casts both arguments to
 * the types its branch expects. Kinds 0 and 1 work on configuration objects, merging a request or
 * filling a loader's cached value. Every other kind gets a ViewModelStore from the second argument
 * and passes b_2.i0 four things: a view model class, that store, creation extras, and the scope
 * that KoinScopeAccessor.scopeOf returns for the first argument. The instance keeps no state of
 * its own, so each call repeats its work, and a kind paired with the wrong argument types throws
 * ClassCastException.
 */
package app.viewmodel.factory

import android.support.v4.media.session.b_2
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.ads2.PinEntryFragment
import app.browser.FragmentLambda
import app.browser.GeneralWebView
import app.browser.HistoryFragment
import app.browser.HistoryHostGetter
import app.browser.HomeFragmentLambda
import app.browser.HomeFragment
import app.config.loader.ConfigLoader
import app.config.request.ConfigRequest
import app.core.ButtonBar
import app.di.KoinScopeAccessor
import app.download.fragment.ActivityProvider
import app.download.fragment.FacebookVideoBottomSheet
import app.download.fragment.FileActionsDialog
import app.download.fragment.FragmentGetter
import app.download.fragment.FragmentGetterLambda
import app.download.fragment.MultiVideoDownloadDialog
import app.download.fragment.TabsDialog
import app.fragments.callbacks.MainOwnerProvider
import app.scope.bridge.ScopeDispatchLambda
import app.shorts.ShortsActivityProvider
import app.shorts.ShortsFragment
import app.ui.home.OwnerGetterLambda
import app.ui.home.SettingsFragment
import app.ui2.DownloadedFilesFragment
import app.ui2.DownloadsFragment
import app.ui2.HomeTabsFragment
import app.ui2.OwnerProvider
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeBrowseCustomOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeDefaultOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DownloadViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DownloadedFilesViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortsViewModel

/**
 * Deferred initializer selected by [kind]; most kinds resolve a view model for the fragment in [first],
 * using the store owner supplied by [second].
 */
class ViewModelInitializer(
    val kind: Int,
    val first: Any,
    val second: Any
) : Function0<Any?> {
    /**
     * The return type is Any? because branches differ: kind 0 yields the merge result, kind 1
     * yields Unit, and the rest yield whatever b_2.i0 returns. No branch catches a failed cast, so
     * a mismatch reaches the caller of invoke.
     */
    override fun invoke(): Any? {
        // Two ways of finding the store recur below. Some branches invoke the provider and accept
        // any ViewModelStoreOwner, taking extras from it only when it is a ComponentActivity.
        // Others read a fragment or owner property, or cast the invoke result to a fragment class,
        // and always take extras from the first argument.
        when (kind) {
            0 -> {
                // mergeRequest is called through the ConfigMerger name with the merger passed in
                // as an argument, and its result is returned as is.
                return ConfigMerger.mergeRequest(first as ConfigMerger, second as ConfigRequest)
            }
            1 -> {
                val configLoader = first as ConfigLoader
                val buttonBar = second as ButtonBar
                // Loads only while the cached value is null, so repeated invokes reuse the first
                // result; if load itself returns null, the next invoke loads again.
                if (configLoader.value == null) {
                    configLoader.value = configLoader.load(buttonBar)
                }
                // The loaded data is reachable only through configLoader.value, not through this
                // return value.
                return Unit
            }
            2 -> {
                val fileActionsDialog: Fragment = first as FileActionsDialog
                // The provider is called as a function here, and its result only has to be a
                // ViewModelStoreOwner, not specifically an activity.
                val owner = (second as ActivityProvider).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                // Activities supply their own creation extras; otherwise the fragment's are used
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: fileActionsDialog.defaultViewModelCreationExtras
                // Example: if the provider returns the host activity, both the store and the
                // extras come from that activity, while the scope still comes from the dialog in
                // first.
                return b_2.i0(DownloadedFilesViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(fileActionsDialog))
            }
            3 -> {
                val fileActionsDialog: Fragment = first as FileActionsDialog
                // Unlike kind 2, the same ActivityProvider is read through its owner property
                // instead of being invoked, and the extras always come from the dialog, even when
                // that owner is an activity.
                val viewModelStore = (second as ActivityProvider).owner.viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, fileActionsDialog.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(fileActionsDialog))
            }
            4 -> {
                val tabsDialog: Fragment = first as TabsDialog
                // ScopeDispatchLambda serves kinds 4, 14, 15, 20, 21 and the default branch. Here
                // its result only has to be a ViewModelStoreOwner, while kinds 14, 15 and the
                // default cast it to one specific fragment class.
                val owner = (second as ScopeDispatchLambda).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: tabsDialog.defaultViewModelCreationExtras
                return b_2.i0(MainViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(tabsDialog))
            }
            5 -> {
                val multiVideoDownloadDialog: Fragment = first as MultiVideoDownloadDialog
                // Kinds 5 and 6 share this shape and differ only in the view model class. The
                // store comes from the fragment held by FragmentGetterLambda, the extras from the
                // dialog.
                val viewModelStore = (second as FragmentGetterLambda).fragment.viewModelStore
                return b_2.i0(MainViewModel::class, viewModelStore, multiVideoDownloadDialog.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(multiVideoDownloadDialog))
            }
            6 -> {
                val multiVideoDownloadDialog: Fragment = first as MultiVideoDownloadDialog
                val viewModelStore = (second as FragmentGetterLambda).fragment.viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, multiVideoDownloadDialog.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(multiVideoDownloadDialog))
            }
            7 -> {
                val sheet: Fragment = first as FacebookVideoBottomSheet
                // Kinds 7 and 8 mirror 5 and 6 for the bottom sheet, with FragmentGetter supplying
                // the fragment whose store is used.
                val viewModelStore = (second as FragmentGetter).fragment.viewModelStore
                return b_2.i0(MainViewModel::class, viewModelStore, sheet.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(sheet))
            }
            8 -> {
                val sheet: Fragment = first as FacebookVideoBottomSheet
                val viewModelStore = (second as FragmentGetter).fragment.viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, sheet.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(sheet))
            }
            9 -> {
                val mainFragment: Fragment = first as MainFragment
                // Kinds 9, 10 and 11 all serve MainFragment with the same provider. Kinds 9 and 10
                // invoke it and differ only in MainViewModel versus ShortsViewModel; kind 11 reads
                // its owner property and never uses activity extras.
                val owner = (second as MainOwnerProvider).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: mainFragment.defaultViewModelCreationExtras
                return b_2.i0(MainViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(mainFragment))
            }
            10 -> {
                val mainFragment: Fragment = first as MainFragment
                val owner = (second as MainOwnerProvider).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: mainFragment.defaultViewModelCreationExtras
                return b_2.i0(ShortsViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(mainFragment))
            }
            11 -> {
                val mainFragment: Fragment = first as MainFragment
                val viewModelStore = (second as MainOwnerProvider).owner.viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, mainFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(mainFragment))
            }
            12 -> {
                val downloadedFilesFragment: Fragment = first as DownloadedFilesFragment
                // Example: if the provider returns a parent fragment, that fragment's store is
                // used. It is not a ComponentActivity, so the extras come from the
                // DownloadedFilesFragment in first, not from the parent.
                val owner = (second as OwnerProvider).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: downloadedFilesFragment.defaultViewModelCreationExtras
                return b_2.i0(DownloadedFilesViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(downloadedFilesFragment))
            }
            13 -> {
                val downloadedFilesFragment: Fragment = first as DownloadedFilesFragment
                // Kind 13 pairs with 12 the way 11 pairs with 9: it reads OwnerProvider.owner and
                // uses the fragment's extras unconditionally.
                val viewModelStore = (second as OwnerProvider).owner.viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, downloadedFilesFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(downloadedFilesFragment))
            }
            14 -> {
                val homeTabsFragment: Fragment = first as HomeTabsFragment
                // The provider's result must itself be a HomeTabsFragment, not just any owner; any
                // other type throws ClassCastException before b_2.i0 is reached.
                val viewModelStore = ((second as ScopeDispatchLambda).invoke() as HomeTabsFragment).viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, homeTabsFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(homeTabsFragment))
            }
            15 -> {
                val downloadsFragment: Fragment = first as DownloadsFragment
                // Same rule as kind 14, applied to DownloadsFragment; this is the only branch that
                // requests DownloadViewModel.
                val viewModelStore = ((second as ScopeDispatchLambda).invoke() as DownloadsFragment).viewModelStore
                return b_2.i0(DownloadViewModel::class, viewModelStore, downloadsFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(downloadsFragment))
            }
            16 -> {
                val generalWebView: Fragment = first as GeneralWebView
                // Kinds 16 and 17 both invoke FragmentLambda but treat the result differently.
                // Kind 16 accepts any ViewModelStoreOwner and may use activity extras; kind 17
                // requires a Fragment and always uses the GeneralWebView's extras.
                val owner = (second as FragmentLambda).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: generalWebView.defaultViewModelCreationExtras
                return b_2.i0(MainViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(generalWebView))
            }
            17 -> {
                val generalWebView: Fragment = first as GeneralWebView
                val viewModelStore = ((second as FragmentLambda).invoke() as Fragment).viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, generalWebView.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(generalWebView))
            }
            18 -> {
                val historyFragment: Fragment = first as HistoryFragment
                // Kinds 18 and 19 repeat the split between 16 and 17 for HistoryFragment, with
                // HistoryHostGetter as the provider.
                val owner = (second as HistoryHostGetter).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: historyFragment.defaultViewModelCreationExtras
                return b_2.i0(MainViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(historyFragment))
            }
            19 -> {
                val historyFragment: Fragment = first as HistoryFragment
                val viewModelStore = ((second as HistoryHostGetter).invoke() as Fragment).viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, historyFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(historyFragment))
            }
            20 -> {
                val homeBrowseCustomOptionsFragment: Fragment = first as HomeBrowseCustomOptionsFragment
                // Kinds 20 and 21 are identical apart from the fragment class cast from first;
                // both resolve MainViewModel through ScopeDispatchLambda.
                val owner = (second as ScopeDispatchLambda).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: homeBrowseCustomOptionsFragment.defaultViewModelCreationExtras
                return b_2.i0(MainViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(homeBrowseCustomOptionsFragment))
            }
            21 -> {
                val homeDefaultOptionsFragment: Fragment = first as HomeDefaultOptionsFragment
                val owner = (second as ScopeDispatchLambda).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: homeDefaultOptionsFragment.defaultViewModelCreationExtras
                return b_2.i0(MainViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(homeDefaultOptionsFragment))
            }
            22 -> {
                val searchFragment: Fragment = first as HomeFragment
                // Kinds 22 and 23 follow the same split as 16 and 17, here for HomeFragment
                // through HomeFragmentLambda.
                val owner = (second as HomeFragmentLambda).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: searchFragment.defaultViewModelCreationExtras
                return b_2.i0(MainViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(searchFragment))
            }
            23 -> {
                val searchFragment: Fragment = first as HomeFragment
                val viewModelStore = ((second as HomeFragmentLambda).invoke() as Fragment).viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, searchFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(searchFragment))
            }
            24 -> {
                val shortsFragment: Fragment = first as ShortsFragment
                // Kinds 24, 25 and 26 give ShortsFragment the same three view models that
                // MainFragment gets from 9, 10 and 11. Kinds 24 and 25 invoke
                // ShortsActivityProvider; kind 26 reads its fragment property instead.
                val owner = (second as ShortsActivityProvider).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: shortsFragment.defaultViewModelCreationExtras
                return b_2.i0(MainViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(shortsFragment))
            }
            25 -> {
                val shortsFragment: Fragment = first as ShortsFragment
                val owner = (second as ShortsActivityProvider).invoke() as ViewModelStoreOwner
                val viewModelStore = owner.viewModelStore
                val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: shortsFragment.defaultViewModelCreationExtras
                return b_2.i0(ShortsViewModel::class, viewModelStore, extras, KoinScopeAccessor.scopeOf(shortsFragment))
            }
            26 -> {
                val shortsFragment: Fragment = first as ShortsFragment
                val viewModelStore = (second as ShortsActivityProvider).fragment.viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, shortsFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(shortsFragment))
            }
            27 -> {
                val settingsFragment: Fragment = first as SettingsFragment
                // Kinds 27 and 28 both read OwnerGetterLambda.owner without invoking anything and
                // take extras only from the SettingsFragment, so neither uses activity extras.
                val viewModelStore = (second as OwnerGetterLambda).owner.viewModelStore
                return b_2.i0(MainViewModel::class, viewModelStore, settingsFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(settingsFragment))
            }
            28 -> {
                val settingsFragment: Fragment = first as SettingsFragment
                val viewModelStore = (second as OwnerGetterLambda).owner.viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, settingsFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(settingsFragment))
            }
            else -> {
                // Any kind not matched above, including negative values and values above 28, lands
                // here and is handled as a PinEntryFragment request. The provider's result must
                // itself be a PinEntryFragment, whose store is then used.
                val pinEntryFragment: Fragment = first as PinEntryFragment
                val viewModelStore = ((second as ScopeDispatchLambda).invoke() as PinEntryFragment).viewModelStore
                return b_2.i0(RemoteConfigViewModel::class, viewModelStore, pinEntryFragment.defaultViewModelCreationExtras, KoinScopeAccessor.scopeOf(pinEntryFragment))
            }
        }
    }
}
