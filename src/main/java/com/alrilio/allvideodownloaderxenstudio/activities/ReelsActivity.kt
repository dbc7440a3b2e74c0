/*
 * Runs a pager whose pages play video through a single player held by the adapter, and manages
 * what surrounds it: network state, media permissions and a first-use hint. onCreate stores
 * instance and calls setupContent. When offline, setupContent registers a connectivity receiver,
 * shows a no-internet dialog and stops. When online, it sets up the hint, the page-change
 * callback, an observer of selected_videos and a first fetch. checkPermission stores a Refreshable
 * and calls it once the permissions are held, asking for them first through permissionLauncher
 * when they are not. onPause pauses the adapter's player, and onDestroy releases it and
 * unregisters the receiver if one was registered.
 */
package com.alrilio.allvideodownloaderxenstudio.activities

import app.ui2.ActionDispatcher2
import app.downloads.ReelsAdapter
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.fragments.callbacks.LiveDataObserver
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortsViewModel
import app.binding.ReelsBinding
import app.dialog.ActivityExitClickListener
import app.dialog.DialogState
import kotlin.jvm.internal.Ref
import dialog.HintClickListener
import app.network.AppUtils
import app.network.DownloadUtils
import app.network.Refreshable
import app.network.StorageKeys
import app.callbacks.ActionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.onboarding2.PageChangeDispatcher
import app.core.NetworkChangeReceiver
import app.ui.setContentViewWithInsets
import app.activity.listeners.ReelsLambda

class ReelsActivity : BaseActivity(){
    companion object {
        /** The statics of the activity, as its lambdas reach them. */
        val defaultValue: Companion get() = this
    }

    /**
     * Set in onCreate before setupContent, which reads it with !!. It is null until then, and so
     * is activityContext.
     */
    var instance: ReelsActivity? = null
    val activityContext: ReelsActivity? get() = instance

    /**
     * Stays null until assigned, and while it is null onPause and onDestroy skip all player work.
     */
    var pagerAdapter: ReelsAdapter? = null
    private var networkReceiver: NetworkChangeReceiver? = null
    /**
     * Guards unregisterReceiver in onDestroy, which throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    private var receiverRegistered = false
    val binding by lazy { ReelsBinding.inflate(layoutInflater) }
    /**
     * Holds the last non-null Refreshable given to checkPermission. A later call with null keeps
     * it.
     */
    private var permissionCallback: Refreshable? = null

    /**
     * An empty result map, as after a cancelled request, refreshes nothing. Otherwise the
     * permissions are checked again instead of being read from the map, and the stored callback
     * runs only when they are all held.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted ->
        if (granted.isNotEmpty()) {
            val perms = AppUtils.mediaPermissions
            val storage = AppUtils.storagePermissions
            if (AppUtils.hasPermissionsForSdk(this, perms, storage)) {
                Log.d("checkForThePermission", "checkForThePermissionin:")
                permissionCallback?.refresh()
            }
        }
    }

    /** The view model's lazy, which ActionDispatcher reads to store a like. */
    val viewModelLazy: Lazy<ShortsViewModel> = viewModel()
     /**
      * Delegates to viewModelLazy, so this property and ActionDispatcher share one instance.
      */
     val viewModel: ShortsViewModel by viewModelLazy

    /** Brings the user back from the app's settings page (ReelsLambda kind 0), then checks the permissions again. */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        checkPermission(null)
    }

    /**
     * If the permissions are already held, the stored callback is refreshed at once. Otherwise a
     * request lambda goes to requestPermissionsForSdk, and the permissionLauncher result decides
     * whether refresh follows.
     */
    fun checkPermission(callback: Refreshable?) {
        if (callback != null) {
            permissionCallback = callback
        }
        val perms = AppUtils.mediaPermissions



        val storage = AppUtils.storagePermissions
        if (!AppUtils.hasPermissionsForSdk(this, perms, storage)) {
            AppUtils.requestPermissionsForSdk(
                this, this, perms, storage
            ) {
                // Only the media permissions are passed to the launcher.
                permissionLauncher.launch(perms)
            }
        } else {
            Log.d("checkForThePermission", "checkForThePermissionin:")
            permissionCallback?.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithInsets(binding)
        // Must come before setupContent, which dereferences instance with !!.
        instance = this
        setupContent()
    }

    fun setupContent() {

        // Offline path: the pager setup is skipped, and the screen waits on a dialog and a
        // connectivity receiver.
        if (!DownloadUtils.isNetworkAvailable(this)) {
            binding.offlineView.visibility = View.GONE

            // The DialogState wraps this activity and a ReelsLambda of kind 3.
            val dialogState = DialogState(instance!!, ReelsLambda(this@ReelsActivity, 3))

            // The dispatcher (kind 4) receives the same dialogState through an ObjectRef, so it
            // works on the dialog shown below.
            networkReceiver = NetworkChangeReceiver(
                ActionDispatcher2(
                    4, this@ReelsActivity, Ref.ObjectRef<DialogState>().apply { element = dialogState }
                )
            )

            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

            // Above API 33 the flags overload is used with RECEIVER_EXPORTED. Older versions use
            // the two-argument call.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                this.registerReceiver(networkReceiver, filter)
            }

            receiverRegistered = true

            // Build the no-network dialog on first use, then show it
            val context = dialogState.context
            // The dialog is built from dialog_no_internet only when the state has none. The
            // positive button gets ActivityExitClickListener kind 0 and the negative button kind
            // 1.
            if (dialogState.dialog == null) {
                dialogState.dialog = Dialog(context, R.style.CustomDialog)
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_no_internet, null)
                dialogState.dialog?.setContentView(view)
                dialogState.positiveButton = view.findViewById(R.id.positive_button)
                dialogState.negativeButton = view.findViewById(R.id.negative_button)
                dialogState.positiveButton?.setOnClickListener(ActivityExitClickListener(dialogState, 0))
                dialogState.negativeButton?.setOnClickListener(ActivityExitClickListener(dialogState, 1))
            }
            dialogState.dialog?.show()

            // Returning here means the hint, the page callback, the observer and the fetch are not
            // set up in this call.
            return
        }
        // The hint shows until reelDemoShownKey is stored as true in StatusSaverPref. While it is
        // visible, the got-it button is handled by ActionClickListener kind 13.
        if (instance!!.getSharedPreferences("StatusSaverPref", MODE_PRIVATE).getBoolean(
                StorageKeys.reelDemoShownKey, false
            )
        ) {
           binding.hintView.visibility = View.GONE
        } else {
            binding.hintView.visibility = View.VISIBLE
            binding.hintView.setOnClickListener(HintClickListener(3))
            binding.gotItButton.setOnClickListener(ActionClickListener(this@ReelsActivity,13))
        }


        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(this@ReelsActivity,3))
        // Observed with this activity as owner, so delivery stops when the activity is destroyed.
        viewModel.selected_videos.observe(this, LiveDataObserver(this@ReelsActivity, 2))
        // Fetches only when the list is empty. A view model kept across recreation, such as a
        // rotation, keeps its list and skips a second fetch.
        if (viewModel.selectedList.isEmpty()) {
            Log.d("ReelsActivityFetching", "Fetching data")
            viewModel.refreshVideos()
        } else {
            Log.d("ReelsActivityFetching", "Shuffeling")
        }

    }

    override fun onDestroy() {

        // Pauses and releases the adapter's player, then drops the reference so the released
        // player is not used again.
        pagerAdapter?.let { adapter ->
            Log.d(
                "getSelectedList",
                "releaseAllPlayers: ${binding.viewPager.currentItem}"
            )

            adapter.player?.pause()
            adapter.player?.release()
            adapter.player = null
        }

        // Unregistering runs only when the offline branch registered the receiver.
        if (receiverRegistered) {
            unregisterReceiver(networkReceiver)
            receiverRegistered = false
        }

        // super.onDestroy runs last, after the player and the receiver have been released.
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 14 with a non-empty result runs the stored callback. This path is
        // separate from permissionLauncher.
        if (requestCode == 14 && grantResults.isNotEmpty()) {
            permissionCallback?.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Without an adapter there is no player to pause.
        val adapter = pagerAdapter ?: return
        val page = binding.viewPager.currentItem
        Log.d("getSelectedList", "pauseAllPlayers: $page")

        val player = adapter.player
        if (player != null) {
            player.pause()
            // The holder is looked up by the current pager position. A page with no entry in
            // viewHolderMap is left alone.
            val holder = adapter.viewHolderMap[page]
            // Show the thumbnail again while the video is not playing
            holder?.thumbnail?.visibility = if (adapter.player?.isPlaying == true) View.GONE else View.VISIBLE
        }
    }

}
