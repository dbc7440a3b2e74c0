/*
 * Routes a click to one of many actions, chosen by the integer type fixed at construction, and
 * casts the stored target to whatever that action needs. The actions include advancing an
 * onboarding pager from its fragments, dismissing a shared ad dialog, opening Wi-Fi settings or a
 * premium screen, toggling text-field states, and changing media player track selection and
 * settings popups. The listener holds no mutable state of its own, so one instance behaves the
 * same on every click and can serve many views.
 */
package app.callbacks

import app.ads.AdSizeMapper
import androidx.media3.common.Player as PlayerBase
import app.network.AppUtils
import app.network.StorageKeys
import app.onboarding2.RemoteConfigFragment
import app.onboarding2.ShimmerLoadingFragment
import app.onboarding2.ShimmerSkeletonFragment
import androidx.media3.common.Player as PlayerImpl
import app.playerui.ControlsVisibilityManager
import app.playerui.PlayerControls
import app.playerui.SettingViewHolder
import app.playerui.TrackAdapter
import app.shorts.ShortsFragment
import app.activity.listeners.SplashRunnable
import app.tracks.TrackParameters
import app.tracks.TrackParametersBuilder

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.u_2
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i
import com.google.android.material.textfield.t_2
import com.inmobi.media.E8_2
import com.inmobi.media.x2_2
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity
import com.alrilio.allvideodownloaderxenstudio.demo.onboarding_for_ads.OnboardingForAdsActivity

/** Click listener shared by several views; [type] selects which action runs on [target]. */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * A target whose class does not match the branch for its type makes the cast throw
     * ClassCastException at click time. Every type other than 0 to 19, including negative ones,
     * falls to the last branch and needs a ControlsVisibilityManager.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                E8_2.a(target as E8_2, view)
            }
            1 -> {
                x2_2.a(target as x2_2, view)
            }
            2 -> {
                // Cases 2, 3 and 4 do the same thing from three fragment classes. requireActivity
                // throws if the fragment is no longer attached, and the host must be
                // OnboardingForAdsActivity.
                val activity = (target as RemoteConfigFragment).requireActivity()
                (activity as OnboardingForAdsActivity).goToNextPage()
            }
            3 -> {
                val activity = (target as ShimmerLoadingFragment).requireActivity()
                (activity as OnboardingForAdsActivity).goToNextPage()
            }
            4 -> {
                val activity = (target as ShimmerSkeletonFragment).requireActivity()
                (activity as OnboardingForAdsActivity).goToNextPage()
            }
            5 -> {
                target as Function1<Boolean, Unit>
                // When no dialog is set, the callback is not called at all. Otherwise the dialog
                // is dismissed first and the callback then receives true.
                AdSizeMapper.dialog?.let {
                    it.dismiss()
                    target.invoke(true)
                }
            }
            6 -> {
                target as Activity
                // A failure to start the settings screen is only printed, so the dialog below is
                // dismissed whether or not the screen opened.
                try {
                    target.startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                AdSizeMapper.dialog?.dismiss()
            }

            7 -> {
                target as ShortsFragment
                // The event is logged before the premium screen is started, so it is recorded even
                // if starting the activity throws.
                AppUtils.logFirebaseEvent(
                    "Premium_open_from_reels_key",
                    "Premium_open_from_reels_value",
                    "Premium_open_from_reels_event"
                )
                target.startActivity(Intent(
                    target.activity,
                    PremiumActivity::class.java)
                )
            }

            8 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }

            9 -> {
                target as u_2<*>
                // The enabled state is read from the selection before the toggle. Then n flips, so
                // 1 becomes 0 and any other value becomes 1, and g and f run after that.
                target.A.isEnabled = target.c().isSelectionComplete
                target.y.toggle()
                target.n = if (target.n != 1) 1 else 0
                target.g(target.y)
                target.f()
            }

            10 -> {
                target as c_2
                val editText = target.i
                // With no edit text, q is skipped along with the clearing.
                if (editText != null) {
                    editText.text?.clear()
                    target.q()
                }
            }
            11 -> {
                (target as i).u()
            }

            12 -> {
                target as t_2
                target.f?.let {
                    // The cursor end is read before the transformation swap and restored after it.
                    // selectionEnd is -1 when there is no selection, and the check below skips
                    // that case.
                    val selection: Int = it.selectionEnd
                    if (target.f?.transformationMethod is PasswordTransformationMethod) {
                        target.f?.transformationMethod = null
                    } else {
                        target.f?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        target.f?.setSelection(selection)
                    }
                    target.q()
                }
            }
            13 -> {
                target as ReelsActivity
                // activityContext must be set or the !! throws. The preference is saved with
                // apply, which writes in the background, before the demo layout is hidden.
                val context = target.activityContext!!
                context.getSharedPreferences("StatusSaverPref",
                    0).edit().putBoolean(
                    StorageKeys.reelDemoShownKey, true).apply()
                target.binding.demoLayout.visibility = View.GONE
            }
            14 -> {
                target as SplashActivity
                // The runnable is not run inside the click; it is posted to the main thread with a
                // 200 millisecond delay.
                Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(target, 1), 200)
            }
            15 -> {
                (target as Function0<Unit>)()
            }
            16 -> {
                target as PlayerControls
                target.setFullscreen(!target.fullscreen)
            }
            17 -> {
                val controls = (target as TrackAdapter).controls
                val player = controls.player
                // Both track branches do nothing, and leave the settings window open, when there
                // is no player or the player reports command 29 as unavailable.
                if (player != null && (player as PlayerBase).isCommandAvailable(29)) {
                    val currentTrackGroups = (controls.player as PlayerImpl).trackSelectionParameters
                    val defaultTrackSelector = controls.player
                    val builder = TrackParametersBuilder(currentTrackGroups)
                    builder.clearTrackType(1)
                    builder.enableTrackType(1)
                    val parameters = TrackParameters(builder)
                    (defaultTrackSelector as PlayerImpl).trackSelectionParameters = parameters
                    val settingsAdapter = controls.settingsAdapter
                    val string =
                        controls.resources.getString(
                            2132017399
                        )
                    // Unlike case 19, this case also replaces subtext slot 1 of the settings list
                    // with a resource string before closing the window.
                    settingsAdapter.subtexts[1] = string
                    controls.settingsWindow.dismiss()
                }
            }
            18 -> {
                val holder = target as SettingViewHolder
                val controls = holder.controls
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val anchor = controls.settingsButton
                // Row 0 opens the speed list and row 1 opens the track list, both anchored on the
                // settings button, which must not be null. Any other position, including -1 for a
                // holder that is no longer bound, just closes the window.
                if (bindingAdapterPosition == 0) {
                    controls.displaySettingsWindow(controls.speedAdapter, anchor!!)
                } else if (bindingAdapterPosition == 1) {
                    controls.displaySettingsWindow(controls.trackAdapter, anchor!!)
                } else {
                    controls.settingsWindow.dismiss()
                }
            }
            19 -> {
                val controls = (target as TrackAdapter).controls
                val player = controls.player
                if (player != null && (player as PlayerBase).isCommandAvailable(29)) {
                    val currentTrackGroups = (controls.player as PlayerImpl).trackSelectionParameters
                    val defaultTrackSelector = controls.player
                    val builder = TrackParametersBuilder(currentTrackGroups)
                    builder.clearTrackType(3)
                    builder.ignoredSelectionFlags = -3
                    builder.setPreferredLanguages(arrayOf<String>())
                    builder.selectUndetermined = false
                    val parameters = TrackParameters(builder)
                    (defaultTrackSelector as PlayerImpl).trackSelectionParameters = parameters
                    controls.settingsWindow.dismiss()
                }
            }

            else -> {
                target as ControlsVisibilityManager

                // Hide callbacks are reset on every click in this branch. A view with neither id
                // therefore still resets them but starts no animator.
                target.resetHideCallbacks()
                if (view.id == 2131362182) {
                    target.expandAnimator.start()
                } else if (view.id == 2131362181) {
                    target.collapseAnimator.start()
                }
            }
        }
    }
}
