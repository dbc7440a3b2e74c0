/*
 * Shows a bottom sheet of actions for one downloaded file (rename, move into the app's private
 * folder, delete, share) and fills it with the file's name, thumbnail, size and duration.
 * onCreateView looks up every required child view and builds the FileActionsBinding, or throws
 * naming the first view that is missing. onViewCreated relies on that binding: it routes the
 * action buttons to onClick, fills the file details and, for non-premium users, launches loadAds
 * under a mutex. The AdRevealAction callbacks that loadAds hands to the ad loaders share the
 * adsShown flag with this dialog.
 */
package app.download.fragment

import androidx.viewbinding.ViewBindings
import I4.m_2
import I4.n_2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import app.ads.AdSizeMapper
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.ads.NativeAdViewFactory
import app.binding.FileActionsBinding
import common.NativeLayoutBinding
import app.binding.RenameDialog
import app.dispatch2.MultiActionFunction
import app.network.DownloadUtils
import app.ui.applyNativeStyles
import app.util.FileExtensions
import billing.ProductCatalog.isPremium

import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DownloadedFilesViewModel

import java.io.File
import java.io.IOException

class FileActionsDialog(
    val file: File,
    private val optionSelected: MultiActionFunction
) : n_2(), View.OnClickListener {

    /** The form the fragment manager recreates the sheet with. */
    constructor() : this(File(""), MultiActionFunction(16))

    /**
     * Set only in onCreateView. onViewCreated and loadAds dereference it with !!, so they depend
     * on onCreateView having returned normally first.
     */
    var binding: FileActionsBinding? = null
    /**
     * Keeps the running ad-loading coroutine so that a later onViewCreated cancels it before
     * starting another.
     */
    private var adJob: Job? = null
    private val viewModelLazy: RemoteConfigViewModel by viewModel()
    /**
     * Koin delegate scoped to the host activity, so it resolves to the same instance that the
     * activity itself gets.
     */
    val viewModelDelegate: Lazy<DownloadedFilesViewModel> = activityViewModel()
    /**
     * Set to true by the AdRevealAction callback in mode 0. The mode-1 callback reads it, so a
     * failure reported after an ad was shown leaves the container untouched.
     */
    var adsShown = false

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Held around every loadAds call, so overlapping launches run loadAds one at a time.
     */
    private val mutex = Mutex()

    /**
     * Returns null while the fragment has no activity; otherwise the remote-config view model
     * resolves the ad config for that activity.
     */
    fun getAdSettings(): RemoteAdSettings? {
        return getActivity()?.let { viewModelLazy.getAdConfig(it) }
    }

    /**
     * The !! makes a null view throw. Ids not listed below fall through without any action.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.editButton -> {
                // The rename dialog is prefilled with the base name only. The extension travels
                // separately so that the callback can append it again.
                val name = FileExtensions.getFileNameWithoutExtension(file)
                val baseName = name
                var extension = FileExtensions.getFileExtension(file)
                val context = requireContext()
                // The new name keeps the file's extension: "holiday" with "mp4" becomes
                // "holiday.mp4" (app.data.MultiActionFunction kind 4 renames and updates the list).
                RenameDialog(context, baseName, app.data.MultiActionFunction(4, this, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = extension })).show()
            }

            // The move is a copy followed by a delete into filesDir/private under the same name.
            // outputStream truncates any existing file there of that name.
            R.id.moveButton -> {
                val context = requireContext()
                try {
                    if (file.exists()) {
                        val privateDir = File(context.filesDir, "private")
                        if (!privateDir.exists()) {
                            privateDir.mkdirs()
                        }
                        val destFile = File(privateDir, file.name)
                        file.inputStream().use { input ->
                            destFile.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                        // If the delete fails after the copy succeeded, the file exists in both
                        // places and the user only gets a toast.
                        if (file.delete()) {
                            Log.d("MoveFile", "File moved successfully to ${destFile.absolutePath}")
                        } else {
                            Log.e("MoveFile", "Failed to delete the source file")
                            Toast.makeText(
                                context,
                                "Failed to delete the source file",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Log.e("MoveFile", "Source file does not exist: ${file.absolutePath}")
                        Toast.makeText(context, "Source file does not exist", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: IOException) {
                    Log.e("MoveFile", "Error moving file: ${e.message}")
                    Toast.makeText(context, "Error moving file: ${e.message}", Toast.LENGTH_SHORT)
                        .show()
                } catch (e: SecurityException) {
                    Log.e("MoveFile", "Permission denied: ${e.message}")
                    Toast.makeText(
                        context,
                        "Permission denied to access the file",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Runs after success and after each handled failure, so the sheet closes in every
                // handled case of a move.
                dismiss()
            }

            R.id.deleteButton -> {
                // The sheet dismisses only when the delete succeeds; on failure it stays open so
                // the user can choose another action.
                if (file.delete()) {
                    Toast.makeText(requireContext(), requireContext().resources.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show()
                    dismiss()
                } else {
                    Toast.makeText(requireContext(), requireContext().resources.getString(R.string.file_delete_failed), Toast.LENGTH_SHORT).show()
                }
            }


            R.id.shareButton -> {
                val context = requireContext()
                // The authority must match a provider declared as "<packageName>.file_provider".
                // FileProvider throws IllegalArgumentException for a file outside its configured
                // paths.
                val fileUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.file_provider",
                    file
                )

                if (fileUri != null) {
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        // The MIME type comes from the provider through the content resolver and
                        // may be null.
                        type = context.contentResolver.getType(fileUri)
                        // The read grant lets the receiving app open the content URI without any
                        // storage permission of its own.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    context.startActivity(Intent.createChooser(shareIntent, "Share file via"))
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = m_2(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.f().state = 3
        // Touching outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the fragment framework attaches the returned view.
        val view = inflater.inflate(2131558503, container, false)
        // Id reported when a required child view is missing
        var missingId = 2131361907
        // Each lookup first sets missingId, so return@run leaves the id of the first absent view
        // for the error. For example, if the rename button is missing, missingId is
        // R.id.editButton and every later lookup is skipped.
        run {
            val adsContainerBottom = ViewBindings.findChildViewById<View>(view, 2131361907) as ConstraintLayout? ?: return@run
            missingId = 2131361958
            val bannerContainerBottom = ViewBindings.findChildViewById<View>(view, 2131361958) as ConstraintLayout? ?: return@run
            missingId = 2131361964
            val bannerView = ViewBindings.findChildViewById<View>(view, 2131361964) ?: return@run
            val bannerLayoutBottom = O0_2.d(bannerView)
            missingId = R.id.editButton
            val renameButton = ViewBindings.findChildViewById<View>(view, R.id.editButton) as ImageView? ?: return@run
            missingId = 2131362329
            val thumbnailView = ViewBindings.findChildViewById<View>(view, 2131362329) as ShapeableImageView? ?: return@run
            missingId = 2131362673
            val nativeContainerBottom = ViewBindings.findChildViewById<View>(view, 2131362673) as ConstraintLayout? ?: return@run
            missingId = 2131362678
            val nativeView = ViewBindings.findChildViewById<View>(view, 2131362678) ?: return@run
            val nativeLayoutBottom = NativeLayoutBinding.bind(nativeView)
            missingId = 2131363012
            // This view must be present, but it is not kept in the binding.
            ViewBindings.findChildViewById<View>(view, 2131363012) as TextView? ?: return@run
            missingId = R.id.deleteButton
            val deleteButton = ViewBindings.findChildViewById<View>(view, R.id.deleteButton) as TextView? ?: return@run
            missingId = R.id.moveButton
            val moveButton = ViewBindings.findChildViewById<View>(view, R.id.moveButton) as TextView? ?: return@run
            missingId = R.id.shareButton
            val shareButton = ViewBindings.findChildViewById<View>(view, R.id.shareButton) as TextView? ?: return@run
            missingId = 2131363153
            val fileNameView = ViewBindings.findChildViewById<View>(view, 2131363153) as TextView? ?: return@run
            missingId = 2131363161
            val fileSizeView = ViewBindings.findChildViewById<View>(view, 2131363161) as TextView? ?: return@run
            missingId = 2131363162
            val durationView = ViewBindings.findChildViewById<View>(view, 2131363162) as TextView? ?: return@run
            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            val root = view as ConstraintLayout
            binding = FileActionsBinding(
                root,
                adsContainerBottom,
                bannerContainerBottom,
                bannerLayoutBottom,
                renameButton,
                thumbnailView,
                nativeContainerBottom,
                nativeLayoutBottom,
                deleteButton,
                moveButton,
                shareButton,
                fileNameView,
                fileSizeView,
                durationView
            )
            // Returns from onCreateView itself, which skips the throw below.
            return root
        }
        // Reached only through a return@run. It turns the id into its full resource name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()
        Log.d("isInForeground", "onPause: ")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the fragment manager recreated (turned screen, restored process) has lost its data, so it closes.
        if (savedInstanceState != null) return dismiss()
        val bind = binding!!

        bind.renameButton.setOnClickListener(this)
        bind.shareButton.setOnClickListener(this)
        bind.moveButton.setOnClickListener(this)
        bind.moveButton.isSelected = true

        bind.deleteButton.setOnClickListener(this)
        // An exception while filling the name, thumbnail, size or duration is swallowed. Fields
        // not yet set keep their layout defaults.
        try {

            bind.fileNameText.text = file.name
            // Glide shows ic_film until the file's frame loads, and ties the request to the
            // context's lifecycle.
            Glide.with(requireContext()).load(file).placeholder(R.drawable.ic_film)
                .into(bind.thumbnailView)
            bind.fileSizeView.text = DownloadUtils.getFileSizeText(file)
            // Files whose MIME type contains "image" get no duration. Anything else, for example
            // "video/mp4", gets the duration text.
            if (DownloadUtils.getMimeType(file).contains("image")) {

            } else {
                bind.durationView.text = DownloadUtils.getVideoDuration(file)

            }
        } catch (_: Exception) {

        }


        // Premium users skip reading the ad settings and loading ads.
        if (isPremium()) {
            val bind = binding!!
            c_2.C(bind.nativeContainerBottom)

        } else {
            getAdSettings()?.let {
                // Native styles are applied to the activity only when the config provides them.
                it.nativeStyles?.let { it1 -> requireActivity().applyNativeStyles(it1) }
            }
            getAdSettings()?.let {
                val mainAppOpen = it.mainAppOpen
                mainAppOpen?.let {
                    if (it.isEnable) {

                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed({

                            try {
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }, 200)
                    }
                }
            }
            // Cancelling first keeps at most one loader job alive per view.
            adJob?.cancel()
            // lifecycleScope is cancelled when the fragment is destroyed, which also ends a
            // pending job.
            adJob = lifecycleScope.launch {
                mutex.lock()

                try {
                    // refresh is false for the first load from onViewCreated.
                    loadAds(this@FileActionsDialog, false)
                } finally {
                    mutex.unlock()

                }

            }


        }

    }


    companion object {
        /**
         * Does nothing unless the settings, the native dialog-file-more entry and the file-more
         * banner entry are all non-null. Native takes priority: with both enabled, only the native
         * load is requested. With native disabled and banner enabled, the banner path runs. With
         * both disabled, adsContainerBottom goes to c_2.C.
         */
        private fun loadAds(
            fragment: FileActionsDialog,
            refresh: Boolean
        ) {
            val settings = fragment.getAdSettings()
            settings?.let { nativeSettings ->
                val nativeAdInfo = nativeSettings.nativeDialogFileMore
                nativeAdInfo?.let { nativeInfo ->
                    val bannerSettings = fragment.getAdSettings()
                    bannerSettings?.let { bannerSettingsData ->
                        val bannerAdInfo = bannerSettingsData.dialogFileMoreBanner
                        bannerAdInfo?.let { bannerInfo ->
                            val nativeLayout = fragment.binding!!.nativeLayoutBottom
                            val adContainer = fragment.binding!!.nativeContainerBottom
                            val bannerContainer = fragment.binding!!.bannerContainerBottom
                            val bannerLayout = fragment.binding!!.bannerLayoutBottom
                            val shimmerView = bannerLayout.f as ShimmerFrameLayout
                            val adsContainerBottom = fragment.binding!!.adsContainerBottom
                            // Premium is checked again here, so a user who is premium by the time
                            // this runs skips both loads.
                            if (isPremium()) {
                                c_2.C(adsContainerBottom)
                            } else {
                                // AdRevealAction's argument order selects its mode.
                                // Container-first is mode 0, which records adsShown. Owner-first
                                // is mode 1, used on failure, and it acts only while adsShown is
                                // still false.
                                val onShown: () -> Unit = AdRevealAction(adsContainerBottom, fragment)
                                val onFailed: () -> Unit = AdRevealAction(fragment, adsContainerBottom)
                                if (nativeInfo.isEnable) {
                                    fragment.getAdSettings()?.nativeStyles?.let { nativeStyles ->
                                        fragment.requireActivity().applyNativeStyles(nativeStyles)
                                    }
                                    // An unrecognised layoutType falls back to SMALL_NATIVE.
                                    val requestedType = AdSizeMapper.toNativeAdType(
                                        nativeInfo.layoutType,
                                        NativeAdType.SMALL_NATIVE
                                    )
                                    // The factory picks the views inside nativeLayout that match
                                    // the requested type, and its layoutResId is handed to the
                                    // loader.
                                    val views =
                                        NativeAdViewFactory.create(nativeLayout,requestedType)
                                    d_2.j0(views.cardView)
                                    d_2.q0(
                                        fragment.requireActivity(),
                                        nativeInfo.adUnitIds,
                                        views.layoutResId,
                                        adContainer,
                                        views.adContainer,
                                        views.shimmerView,
                                        refresh,
                                        requestedType,
                                        onShown, onFailed
                                    )
                                } else if (bannerInfo.isEnable) {
                                    // In the banner path, the native container and the banner
                                    // containers each go through c_2 before the banner request.
                                    c_2.C(adContainer)
                                    c_2.Z(bannerContainer)
                                    c_2.Z(shimmerView)
                                    d_2.n0(
                                        fragment.requireActivity(),
                                        bannerInfo.adUnitIds,
                                        bannerContainer,
                                        bannerLayout.d as FrameLayout,
                                        shimmerView,
                                        b_2.L(bannerInfo.layoutType,BannerAdSize.LARGE_BANNER),
                                        refresh,
                                        onShown,
                                        onFailed,
                                        16
                                    )
                                } else {
                                    // Neither ad kind is enabled.
                                    c_2.C(adsContainerBottom)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
