/*
 * Runs a deferred action chosen by kind, casting target to the type that branch expects, so a kind
 * paired with the wrong target fails with ClassCastException at the cast. Kinds 0 through 26 each
 * have their own branch, and every other value falls to the else branch. Layout branches inflate
 * an activity layout and look up each required child by id, using missingViewError for any that is
 * absent, then pass the views to a binding constructor. Other branches start activities, clear
 * stored lists, show a confirmation dialog, create SQLite helpers, statements or connections, or
 * run a wrapped Runnable or Callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.demo.ui

import androidx.viewbinding.ViewBindings
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.O0_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.f0_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool as AndroidSQLiteDriverConnectionPool
import androidx.viewpager2.widget.ViewPager2

import app.ads2.PrivateFolderFragment
import app.binding.DetailBinding as ExitBinding
import app.binding.InstaDemoBinding
import app.binding.OnboardingBinding
import app.binding.OnboardingForAdsBinding
import app.binding.SummaryBinding as PremiumFirstRunBinding
import app.binding.PrivateFolderBinding
import app.binding.VideoBinding
import app.browser.ActionHandler
import app.browser.HistoryFragment
import app.callbacks.SwitchClickListener
import app.dialog.ConfirmClickListener
import app.dialog.DismissClickListener
import app.download.fragment.FacebookVideoBottomSheet
import app.download.fragment.TabsDialog
import app.download.store.DownloadStore
import androidx.savedstate.SavedStateRegistryOwner as LifecycleHost
import androidx.savedstate.Recreator as LifecycleHostObserver
import common.NativeLayoutBinding
import app.network.AppUtils
import app.network.StorageKeys
import app.onboarding.OnboardingSlideFragment
import app.onboarding.StartupCallback
import app.ads.AdSizeMapper
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.serialization.descriptor.GeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import app.serialization.internal.SingletonSerializer
import app.shorts.ShortsFragment
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.ui.callerMethodName
import app.ui.home.SettingsFragment
import app.ui2.HomeTabsFragment

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.alrilio.allvideodownloaderxenstudio.activities.ExitActivity
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumFirstRunActivity
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.alrilio.allvideodownloaderxenstudio.demo.InstaDemoActivity
import com.alrilio.allvideodownloaderxenstudio.demo.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.demo.onboarding_for_ads.OnboardingForAdsActivity
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeBrowseCustomOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PrivateFolderActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.alrilio.allvideodownloaderxenstudio.video_player.activities.VideoPlayerActivity

import java.io.File
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

// Runs one of several deferred actions, selected by kind, against target.
class CallbackDispatcher(val target: Any?, val kind: Int) : Function0<Any?> {

    // Same failure a generated view binding reports when a required child is absent.
    private fun missingViewError(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * The result is whatever the chosen branch yields: a binding, a helper, a File, a call's
     * result, the target itself, or Unit when a branch only has side effects. Nothing is cached,
     * so each call repeats the work. For example, kind 0 inflates a fresh layout every time.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = target as InstaDemoActivity
            // Inflating with a null parent and attachToRoot false returns the layout's root view
            // itself. That root is then cast to the expected root type, so a layout with a
            // different root type fails at that cast.
            val view = activity.layoutInflater.inflate(2131558435, null, false)
            val root = view as ConstraintLayout
            // Each lookup is required: a null result goes to missingViewError, so the first absent
            // id stops the whole binding with a NullPointerException naming that resource.
            val tabLayout = ViewBindings.findChildViewById<View>(view, 2131362990) as TabLayout? ?: missingViewError(view, 2131362990)
            val textView1 = ViewBindings.findChildViewById<View>(view, 2131363087) as TextView? ?: missingViewError(view, 2131363087)
            val textView2 = ViewBindings.findChildViewById<View>(view, 2131363101) as TextView? ?: missingViewError(view, 2131363101)
            val textView3 = ViewBindings.findChildViewById<View>(view, 2131363145) as TextView? ?: missingViewError(view, 2131363145)
            val textView4 = ViewBindings.findChildViewById<View>(view, 2131363146) as TextView? ?: missingViewError(view, 2131363146)
            val viewPager = ViewBindings.findChildViewById<View>(view, 2131363209) as ViewPager2? ?: missingViewError(view, 2131363209)
            // Arguments are positional and the four TextViews share a type, so swapping two of
            // them would still compile but would wire the wrong views into the binding.
            InstaDemoBinding(root, tabLayout, textView1, textView2, textView3, textView4, viewPager)
        }
        1 -> {
            val activity = target as OnboardingActivity
            val view = activity.layoutInflater.inflate(2131558430, null, false)
            // This lookup runs before the root cast, unlike kind 0, so the order only decides
            // which failure is reported first when both the child and the root are wrong.
            val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362232) as FrameLayout? ?: missingViewError(view, 2131362232)
            val root = view as ConstraintLayout
            val tabLayout = ViewBindings.findChildViewById<View>(view, 2131362990) as TabLayout? ?: missingViewError(view, 2131362990)
            val textView1 = ViewBindings.findChildViewById<View>(view, 2131363087) as TextView? ?: missingViewError(view, 2131363087)
            val textView2 = ViewBindings.findChildViewById<View>(view, 2131363101) as TextView? ?: missingViewError(view, 2131363101)
            val viewPager = ViewBindings.findChildViewById<View>(view, 2131363209) as ViewPager2? ?: missingViewError(view, 2131363209)
            OnboardingBinding(root, frameLayout, tabLayout, textView1, textView2, viewPager)
        }
        2 -> {
            // Because the cast is safe, a context of any other type, or a null context after
            // detach, skips the marking step, but the log line below still runs.
            val fragment = target as OnboardingSlideFragment
            (fragment.context as? com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity)?.markCurrentSlideAdLoaded()
            AppUtils.log("Fallback native ad loaded successfully.")
            Unit
        }
        3 -> {
            val activity = target as OnboardingForAdsActivity
            val view = activity.layoutInflater.inflate(2131558443, null, false)
            val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362232) as FrameLayout? ?: missingViewError(view, 2131362232)
            val root = view as ConstraintLayout
            // This pager is looked up under a different id from the one used in kinds 0 and 1.
            val viewPager = ViewBindings.findChildViewById<View>(view, 2131363198) as ViewPager2? ?: missingViewError(view, 2131363198)
            OnboardingForAdsBinding(root, frameLayout, viewPager)
        }
        4 -> {
            val owner = target as LifecycleHost
            // A new observer built around the same owner is added to that owner's own lifecycle on
            // every call, so invoking this kind twice registers two observers.
            owner.lifecycle.addObserver(LifecycleHostObserver(owner))
            Unit
        }
        // Passes StorageKeys.clearTabsKey to the dialog's onButtonClicked callback; what gets
        // cleared is decided by that callback.
        5 -> {
            (target as TabsDialog).onButtonClicked.invoke(StorageKeys.clearTabsKey)
            Unit
        }
        6 -> {
            val sheet = target as FacebookVideoBottomSheet
            // The system app-details settings screen opens through the sheet's launcher, so its
            // result comes back to that launcher. If attachedContext is null, the string
            // concatenation produces the URI "package:null".
            sheet.settingsLauncher.launch(
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(
                    "package:" + sheet.attachedContext?.packageName
                ))
            )
            Unit
        }
        7 -> {
            // Returns target unchanged, so this kind simply hands back the value it was built
            // with.
            target
        }
        8 -> {
            val config = target as SupportSQLiteOpenHelper.Configuration
            // The framework helper places a named database in the no-backup directory when the
            // configuration asks for it.
            val sqLiteOpenHelper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(config)
            // The helper is returned unopened; the database is opened when a readable or writable
            // database is first requested from it.
            sqLiteOpenHelper
        }
        9 -> {
            val target = target as HomeTabsFragment
            // When the stored PinHasBeenSet flag is true, the private folder opens directly;
            // otherwise the PIN setup form opens instead.
            if ((target.lazyHolder.value as DownloadStore).readBoolean("PinHasBeenSet")) {
                target.startActivity(Intent(target.appContext, PrivateFolderActivity::class.java))
            } else {
                target.startActivity(Intent(target.appContext, PinSettingFormActivity::class.java))
            }
            Unit
        }
        10 -> {
            val target = target as HistoryFragment
            // The url argument acts as a mode. "History" clears the search history store,
            // "Bookmark" clears the bookmarks store, and any other value, or missing arguments,
            // clears nothing.
            if (target.arguments?.getString("url") == "History") {
                target.getMainViewModel().clearTabs(StorageKeys.searchHistoryStore)
            } else if (target.arguments?.getString("url") == "Bookmark") {
                target.getMainViewModel().clearTabs(StorageKeys.bookmarksStore)
            }
            Unit
        }
        11 -> {
            val fragment = target as HomeBrowseCustomOptionsFragment
            // fragment.activity is null once the fragment is detached. In that case no dialog is
            // built and Unit is returned.
            val activity = fragment.activity
            if (activity != null) {
                // Created once per invoke and handed only to the confirm listener below.
                val currentViewHolder = ActionHandler(fragment, 0)
                // Holders for views that the click listeners read later
                val dialogContainerRef = Ref.ObjectRef<View>()
                val yesButtonContainerRef = Ref.ObjectRef<View>()

                try {
                    val builder = AlertDialog.Builder(activity)
                    val inflater = activity.layoutInflater
                    val dialogView = inflater.inflate(2131558515, null)

                    Handler(Looper.getMainLooper())
                    builder.setView(dialogView)
                    // Back presses and taps outside do not close the dialog, so closing it depends
                    // on the listeners attached below.
                    builder.setCancelable(false)

                    // Both refs are filled before the listeners are created, so the listeners read
                    // views that are already set whenever a click arrives.
                    dialogContainerRef.element = dialogView.findViewById<View>(2131362142)
                    yesButtonContainerRef.element = dialogView.findViewById<View>(2131362141)

                    // These variables have non-null types, so an absent id throws right here. The
                    // catch below then swallows that exception before show() is reached, and no
                    // dialog appears.
                    val textYes: TextView = dialogView.findViewById(2131363138)
                    val textNo: TextView = dialogView.findViewById(2131363044)
                    val iconClose: ImageView = dialogView.findViewById(2131362319)

                    // Only one such dialog is shown at a time
                    AdSizeMapper.dialog?.dismiss()

                    val dialog = builder.create()
                    // The new dialog replaces the shared reference before it is shown, so the next
                    // run of this kind dismisses this dialog first.
                    AdSizeMapper.dialog = dialog
                    if (dialog != null) {
                        // A transparent window background lets the inflated layout's own shape
                        // show instead of the default dialog frame.
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        AdSizeMapper.dialog?.show()
                    }

                    iconClose.setOnClickListener(SwitchClickListener(
                        1,
                        yesButtonContainerRef,
                        activity
                    ))

                    textYes.setOnClickListener(ConfirmClickListener(
                        dialogContainerRef,
                        yesButtonContainerRef,
                        currentViewHolder,
                        activity,
                        0
                    ))

                    textNo.setOnClickListener(DismissClickListener(0))

                } catch (e: Exception) {
                    // Any failure while building the dialog is only printed, and the branch still
                    // returns Unit.
                    e.printStackTrace()
                }
            }
            Unit
        }
        12 -> {
            val target = target as ShortsFragment
            // This kind builds its Intent from context, whereas kinds 9 and 13 use appContext.
            target.startActivity(Intent(target.context, ReelsActivity::class.java))
            Unit
        }
        13 -> {
            val target = target as SettingsFragment
            target.startActivity(Intent(target.appContext, LanguageActivity::class.java))
            Unit
        }
        14 -> {
            val activity = target as PrivateFolderActivity
            val view = activity.layoutInflater.inflate(2131558450, null, false)
            val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362232) as FrameLayout? ?: missingViewError(view, 2131362232)
            val root = view as FrameLayout
            // The root FrameLayout is passed twice, so two fields of the binding refer to the same
            // view.
            PrivateFolderBinding(root, frameLayout, root)
        }
        15 -> {
            // Only a File is built and no directory is created. With a null mContext the parent
            // is null and the result is the relative path "private".
            File((target as PrivateFolderFragment).mContext?.filesDir, "private")
        }
        16 -> {
            f0_2.e(target as ViewModelStoreOwner)
        }
        17 -> {
            (target as Runnable).run()
        }
        18 -> {
            (target as Callable<*>).call()
        }
        19 -> {
            (target as SharedSQLiteStatement).createNewStatement()
        }
        20 -> {
            // The pool's single connection, opened on first use.
            (target as AndroidSQLiteDriverConnectionPool).let { it.driver.open(it.fileName) }
        }
        21 -> {
            val target = target as AppClass
            AppClass.instance
            Log.d("native_ad_loadedob", "actionLoaded: 5")
            // This branch only logs; the failure message is prefixed with the name returned by
            // callerMethodName for the target.
            AppUtils.log(target.callerMethodName() + ": Failed", "TAG")
            Unit
        }
        22 -> {
            val target = target as GeneratedSerialDescriptor
            // Returns the descriptor's hash code, boxed as Any.
            target.hashCode()
        }
        23 -> {
            (target as DownloadManagerService).resolveTinyDB()
        }
        24 -> {
            val serializer = target as SingletonSerializer
            // Builds an OBJECT descriptor named "kotlin.Unit" with no type parameters. The builder
            // block is delegated to StartupCallback in mode 10, which receives the serializer and
            // is invoked with the builder as its argument.
            buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT, *arrayOf<SerialDescriptor>()) { StartupCallback(serializer, 10)(this) }
        }
        25 -> {
            val activity = target as VideoPlayerActivity
            val view = activity.layoutInflater.inflate(2131558456, null, false)
            val root = view as ConstraintLayout
            val playerView = ViewBindings.findChildViewById<View>(view, 2131362756) as PlayerView? ?: missingViewError(view, 2131362756)
            // Only the player view is required, so a layout without it fails through
            // missingViewError.
            VideoBinding(root, playerView)
        }
        26 -> {
            val activity = target as ExitActivity
            val view = activity.layoutInflater.inflate(2131558432, null, false)
            // Six lookups in this kind (the card, one ConstraintLayout, three TextViews and the
            // Lottie view) keep only the presence check. Those views must exist but are never
            // passed to ExitBinding.
            val constraintLayout1 = ViewBindings.findChildViewById<View>(view, 2131361907) as ConstraintLayout? ?: missingViewError(view, 2131361907)
            val constraintLayout2 = ViewBindings.findChildViewById<View>(view, 2131361908) as ConstraintLayout? ?: missingViewError(view, 2131361908)
            val constraintLayout3 = ViewBindings.findChildViewById<View>(view, 2131361958) as ConstraintLayout? ?: missingViewError(view, 2131361958)
            val constraintLayout4 = ViewBindings.findChildViewById<View>(view, 2131361959) as ConstraintLayout? ?: missingViewError(view, 2131361959)
            val includeView1 = ViewBindings.findChildViewById<View>(view, 2131361964) ?: missingViewError(view, 2131361964)
            // Each included root is found untyped and passed to O0_2.d, and the results go into
            // the binding.
            val includeBinding1 = O0_2.d(includeView1)
            val includeView2 = ViewBindings.findChildViewById<View>(view, 2131361965) ?: missingViewError(view, 2131361965)
            val includeBinding2 = O0_2.d(includeView2)
            ViewBindings.findChildViewById<View>(view, 2131362078) as CardView? ?: missingViewError(view, 2131362078)
            val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362233) as FrameLayout? ?: missingViewError(view, 2131362233)
            val imageView = ViewBindings.findChildViewById<View>(view, 2131362295) as ImageView? ?: missingViewError(view, 2131362295)
            ViewBindings.findChildViewById<View>(view, 2131362382) as ConstraintLayout? ?: missingViewError(view, 2131362382)
            // The root cast happens partway through, so a root that is not a ScrollView fails only
            // after the earlier lookups have succeeded.
            val root = view as ScrollView
            val constraintLayout5 = ViewBindings.findChildViewById<View>(view, 2131362673) as ConstraintLayout? ?: missingViewError(view, 2131362673)
            val constraintLayout6 = ViewBindings.findChildViewById<View>(view, 2131362674) as ConstraintLayout? ?: missingViewError(view, 2131362674)
            val nativeView1 = ViewBindings.findChildViewById<View>(view, 2131362678) ?: missingViewError(view, 2131362678)
            // Each native-ad slot's included root is bound through NativeLayoutBinding.bind, and
            // both resulting bindings go into ExitBinding.
            val nativeBinding1 = NativeLayoutBinding.bind(nativeView1)
            val nativeView2 = ViewBindings.findChildViewById<View>(view, 2131362679) ?: missingViewError(view, 2131362679)
            val nativeBinding2 = NativeLayoutBinding.bind(nativeView2)
            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362798) as RecyclerView? ?: missingViewError(view, 2131362798)
            ViewBindings.findChildViewById<View>(view, 2131363012) as TextView? ?: missingViewError(view, 2131363012)
            ViewBindings.findChildViewById<View>(view, 2131363013) as TextView? ?: missingViewError(view, 2131363013)
            val materialTextView = ViewBindings.findChildViewById<View>(view, 2131363015) as MaterialTextView? ?: missingViewError(view, 2131363015)
            val textView1 = ViewBindings.findChildViewById<View>(view, 2131363151) as TextView? ?: missingViewError(view, 2131363151)
            ViewBindings.findChildViewById<View>(view, 2131363153) as TextView? ?: missingViewError(view, 2131363153)
            val textView2 = ViewBindings.findChildViewById<View>(view, 2131363163) as TextView? ?: missingViewError(view, 2131363163)
            ViewBindings.findChildViewById<View>(view, 2131363198) as LottieAnimationView? ?: missingViewError(view, 2131363198)
            ExitBinding(
                root, constraintLayout1, constraintLayout2,
                constraintLayout3, constraintLayout4, includeBinding1, includeBinding2, frameLayout,
                imageView, constraintLayout5, constraintLayout6, nativeBinding1, nativeBinding2, recyclerView,
                materialTextView, textView1, textView2
            )
        }
        else -> {
            // Any kind outside 0 through 26, including negative values, lands here and fails at
            // the cast unless target is a PremiumFirstRunActivity.
            PremiumFirstRunBinding.inflate((target as PremiumFirstRunActivity).layoutInflater)
        }
    }
}
