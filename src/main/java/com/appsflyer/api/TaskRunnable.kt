/*
 * Runs one of many small deferred jobs, each picked by a numeric task id, against a single target
 * object that is cast to the type that id expects. The jobs cover network-type refresh, player
 * message delivery, emoji font loading, premium price display, shortcut routing on splash,
 * receiver teardown and view updates. A caller builds the task with a target and id, then hands it
 * to a thread or handler, which calls run. run switches on the id, and most cases do one call; two
 * longer cases live in their own private methods.
 */
package com.appsflyer.api

import L0.f_2
import L0.g_2
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.SystemClock
import android.os.Trace
import android.support.v4.media.session.b_2
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.constraintlayout.widget.Group
import androidx.media3.ui.PlayerView
import app.ads.AdConfig2
import billing.ProductCatalog
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i
import com.google.android.material.timepicker.e_2
import com.google.firebase.installations.FirebaseInstallations
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumFirstRunActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashThemeActivity
import com.alrilio.allvideodownloaderxenstudio.activities.TransitionForInterstitialAdActivity
import activitystate.h_2
import activitystate.k_2
import g0.r_2
import g4.j
import java.util.Locale
import util.n_2
import util.t_2
import z0.B_2
import z0.U_2
import z0.m_2
import z0.w_2

/**
 * Holds no state beyond the target and id. If the target is not of the type the id's branch casts
 * to, run throws ClassCastException.
 */
class TaskRunnable(
    val target: Any,
    val taskId: Int,
) : Runnable {

    // The source is not kept; this task only delivers the given message.
    constructor(source: B_2, target: U_2) : this(target, 25)

    // Passes a changed network type on to the bandwidth meter held by the observer.
    private fun refreshNetworkState() {
        // The holder keeps its listener in a reference read through a.get(), so the listener may
        // be gone, and then nothing happens.
        val holder = target as n_2
        val listener = holder.a.get() as f_2? ?: return
        val networkType = holder.c.b()
        val meter: g_2 = listener.a
        // The whole update runs under the meter's lock, so the field reads and resets below change
        // together.
        synchronized(meter) {
            val previousType = meter.n
            // Works only when the stored type is still 0 or flag e is set; otherwise the change is
            // ignored.
            if (previousType == 0 || meter.e) {
                // A repeat of the same type is skipped, but only once o holds a value. This keeps
                // the country lookup below from being skipped on the first real update.
                if (previousType == networkType && meter.o != null) return
                meter.n = networkType
                // Types 0, 1 and 8 are recorded in n and then stop here, with no country lookup
                // and no counters reset.
                if (networkType == 1 || networkType == 0 || networkType == 8) return
                if (meter.o == null) {
                    val context = meter.a
                    val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
                    val networkCountryIso = telephonyManager?.networkCountryIso
                    // The country comes from the telephony network ISO code when the phone reports
                    // one. Otherwise it comes from the default locale, so o is set once and reused
                    // on later changes.
                    meter.o = if (!TextUtils.isEmpty(networkCountryIso))
                        b_2.n0(networkCountryIso!!)
                    else
                        b_2.n0(Locale.getDefault().country)
                }
                meter.l = meter.a(networkType)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Elapsed time since h is counted only when g is positive. For example, with h =
                // 10000 and now = 12500, deltaTime is 2500; with g = 0 it is 0.
                val deltaTime = if (meter.g > 0) (elapsedRealtime - meter.h).toInt() else 0
                // Reports the interval, the count in i and the new value l before i is cleared.
                // The call must come first, or the count would be lost.
                meter.b(deltaTime, meter.i, meter.l)
                meter.h = elapsedRealtime
                meter.i = 0L
                meter.k = 0L
                meter.j = 0L
                // Clears f's list and its c, d and e fields so later samples start fresh under the
                // new type.
                meter.f.a.clear()
                meter.f.c = -1
                meter.f.d = 0
                meter.f.e = 0
                return
            }
            return
        }
    }

    // Delivers a player message on an external thread.
    private fun deliverMessage() {
        // This branch is used by the secondary constructor, which sets the id to 25.
        val message = target as U_2
        try {
            // The lock on the message is taken and released at once before the handler runs.
            synchronized(message) {}
            try {
                message.a.handleMessage(message.c, message.d)
            } finally {
                // The message is marked with a(true) in a finally block, so it is marked even when
                // the handler throws.
                message.a(true)
            }
        } catch (error: m_2) {
            // An m_2 error is logged and rethrown as RuntimeException, so it still ends the
            // thread.
            v0.a_2.o("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
            throw RuntimeException(error)
        }
    }

    override fun run() {
        // Only branch 19 sets s.
        var s: String? = null
        when (taskId) {
            0 -> AFActivityLifecycleCallbacksImpl.a(target as AFActivityLifecycleCallbacksImpl)
            1 -> {
                val delegate = target as c_2
                delegate.t(true)
            }
            2 -> {
                val dropdown = target as i
                // Reads whether the popup is open, passes that state to t, then stores it in m.
                val popupShowing = dropdown.h.isPopupShowing
                dropdown.t(popupShowing)
                dropdown.m = popupShowing
            }
            3 -> (target as TextInputLayout).editText?.requestLayout()
            4 -> (target as e_2).m()
            5 -> FirebaseInstallations.d(target as FirebaseInstallations)
            6 -> UnityAdsImplementation.b(target as IUnityAdsTokenListener)
            7 -> BiddingBaseManager.c(target as BiddingBaseManager)
            8 -> ShowOperationState.a(target as ShowOperationState)
            9 -> BannerView.a(target as BannerView)
            10 -> ScarBannerContainer.a(target as ScarBannerContainer)
            11 -> {
                val reporter = target as h_2
                if (reporter.b != null) {
                    // Runs the stored runnable once and clears it, so running this task again does
                    // nothing.
                    reporter.b!!.run()
                    reporter.b = null
                }
            }
            12 -> k_2.a(target as k_2)
            13 -> {
                val worker = target as scheduling.WorkInitializer
                (worker.guard as j).i(com.unity3d.ads.adplayer.a_2(worker, 5))
            }
            14 -> {
                val loader = target as r_2
                // If no callback is registered (h is null), the load is skipped.
                synchronized(loader.d) {
                    if (loader.h == null) return
                }
                try {
                    val fontInfo = loader.c()
                    val result = fontInfo.resultCode
                    // Code 2 only takes and drops the lock. Any code other than 0 then fails
                    // through the catch below.
                    if (result == 2) {
                        synchronized(loader.d) {}
                    }
                    if (result != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($result)")
                    }
                    val metadataRepo: androidx.emoji2.text.MetadataRepo
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        // The font info goes in a one-element array because createFromFontInfo
                        // takes an array. The 0 is the style passed to it.
                        val fonts = arrayOf(fontInfo)
                        o9.a_2.k0("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface?
                        try {
                            typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, 0)
                        } finally {
                            // endSection sits in finally blocks so each trace section is closed
                            // even if creation throws.
                            Trace.endSection()
                        }
                        val buffer = androidx.core.graphics.TypefaceCompatUtil.mmap(loader.a, null, fontInfo.uri)
                        // Both the mapped font file and the typeface are needed to build the repo.
                        // If either is missing, the load fails.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metadataRepo = androidx.emoji2.text.MetadataRepo.create(
                                typeface,
                                buffer
                            )
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read under the same lock as the check above, and may be null
                    // by now. Then the result is dropped.
                    synchronized(loader.d) {
                        val callback = loader.h
                        callback?.onLoaded(metadataRepo)
                    }
                    // b() runs after both success and failure.
                    loader.b()
                } catch (error: Throwable) {
                    synchronized(loader.d) {
                        val callback = loader.h
                        callback?.onFailed(error)
                    }
                    loader.b()
                }
            }
            15 -> {
                val activity = target as LinkPasteDownloadActivity
                // The flag is set before the call, then all pending callbacks and messages on
                // mainHandler are dropped. A null token removes everything.
                AdConfig2.isAdShowing = true
                com.bumptech.glide.d_2.R(activity, Z6.b_2(25), Z6.b_2(26))
                activity.mainHandler.removeCallbacksAndMessages(null)
            }
            16 -> {
                val activity = target as MainActivity
                // postValue hands the value to the main thread, so this branch may run off it.
                activity.mainViewModel.showPopularVideoVideo.postValue(false)
            }
            17 -> {
                val premiumActivity = target as PremiumFirstRunActivity
                val binding = premiumActivity.binding
                binding.image.setOnClickListener(premiumActivity)
                val monthlyPlanView = binding.headerLayout
                monthlyPlanView.setOnClickListener(premiumActivity)
                binding.bodyLayout.setOnClickListener(premiumActivity)
                binding.summaryLayout.setOnClickListener(premiumActivity)
                binding.footerLayout.setOnClickListener(premiumActivity)
                monthlyPlanView.setOnClickListener(premiumActivity)
                binding.totalText.setOnClickListener(premiumActivity)
                binding.valueText.setOnClickListener(premiumActivity)
                // Selected state is what a TextView needs for marquee scrolling of ellipsized
                // text.
                binding.titleText.setSelected(true)
                binding.labelText.setSelected(true)
                binding.noteText.setSelected(true)
                val weeklyBinding = premiumActivity.binding
                val productIds = ProductCatalog.subscriptionSkus
                // Index 1 is the weekly product. The triple is read as price in micros, trial
                // period and currency.
                val weekly = ProductCatalog.getProductDetailWithTrial(productIds[1] as String)
                Log.d("getProductDetail", "getProductDetailWeekly: " + ProductCatalog.getProductDetailWithTrial(productIds[1] as String))
                if (weekly != null) {
                    val period = weekly.second as String?
                    if (period != null && period.length != 0) {
                        // Free trial period in ISO 8601 form
                        var trialText: String = ""
                        // Only these five periods get a label. Any other period, such as P2W,
                        // leaves an empty string, which the checks below treat as no trial.
                        when (period) {
                            "P1D" -> trialText = premiumActivity.hostActivity!!.resources.getString(com.alrilio.allvideodownloaderxenstudio.R.string.premium_trial_1d)
                            "P1W" -> trialText = premiumActivity.hostActivity!!.resources.getString(com.alrilio.allvideodownloaderxenstudio.R.string.premium_trial_1w)
                            "P2D" -> trialText = premiumActivity.hostActivity!!.resources.getString(com.alrilio.allvideodownloaderxenstudio.R.string.premium_trial_2d)
                            "P3D" -> trialText = premiumActivity.hostActivity!!.resources.getString(com.alrilio.allvideodownloaderxenstudio.R.string.premium_trial_3d)
                            "P5D" -> trialText = premiumActivity.hostActivity!!.resources.getString(com.alrilio.allvideodownloaderxenstudio.R.string.premium_trial_5d)
                        }
                        premiumActivity.freeTrialPeriod = trialText
                    }
                    val trialLabel = weeklyBinding.dateText
                    val weeklyPlanView = weeklyBinding.bodyLayout
                    // 0 and 8 are View.VISIBLE and View.GONE, so the trial label shows only when a
                    // trial text exists.
                    val trialLabelVisibility = if (premiumActivity.freeTrialPeriod != "" && premiumActivity.freeTrialPeriod != null) 0 else 8
                    trialLabel.setVisibility(trialLabelVisibility)
                    if (premiumActivity.freeTrialPeriod != "" && premiumActivity.freeTrialPeriod != null) {
                        weeklyPlanView.setBackgroundResource(com.alrilio.allvideodownloaderxenstudio.R.drawable.red_popular_border_button)
                        val tint = ColorStateList.valueOf(G.d_2.getColor(premiumActivity, com.alrilio.allvideodownloaderxenstudio.R.color.text_theme_color))
                        androidx.core.view.ViewCompat.setBackgroundTintList(weeklyPlanView, tint)
                    }
                    // Group and timeText swap places. With a trial, the group becomes INVISIBLE
                    // (4) and timeText becomes VISIBLE.
                    weeklyBinding.group.setVisibility(if (premiumActivity.freeTrialPeriod != "" && premiumActivity.freeTrialPeriod != null) 4 else 0)
                    weeklyBinding.timeText.setVisibility(if (premiumActivity.freeTrialPeriod != "" && premiumActivity.freeTrialPeriod != null) 0 else 4)
                    val priceMicros = (weekly.first as Number).toLong()
                    Log.d("getProductDetail", "getProductDetailWeekly: $weekly")
                    // Micros become units by dividing by one million. For example, 4990000 gives
                    // 4.99.
                    val price = (priceMicros.toDouble()) / 1000000.0
                    val currency = weekly.third as String?
                    weeklyBinding.statusText.setText("$currency $price")
                    weeklyBinding.dateText.setText(premiumActivity.freeTrialPeriod + " " + currency + " " + price + "/week")
                }
                val monthlyBinding = premiumActivity.binding
                // Index 2 is the monthly product. Its pair is read as price in micros, then
                // currency.
                val monthly = ProductCatalog.getPriceInfo(productIds[2] as String)
                if (monthly != null) {
                    val priceMicros = (monthly.first as Number).toLong()
                    Log.d("getProductDetail", "getProductDetailMonthly: $monthly")
                    val price = priceMicros.toDouble() / 1000000.0
                    val currency = monthly.second as String?
                    monthlyBinding.detailText.setText("$currency $price")
                    // Truncated to an int, so 4.99 is stored as 4. If the monthly lookup is null,
                    // monthlyPrice keeps its earlier value.
                    premiumActivity.monthlyPrice = price.toInt()
                }
                val yearlyBinding = premiumActivity.binding
                // Index 3 is the yearly product. The monthly block must run first, because the
                // saving below divides by monthlyPrice.
                val yearly = ProductCatalog.findTrialPhase(productIds[3] as String)
                Log.d("getProductDetail", "getProductDetailYearly: " + ProductCatalog.findTrialPhase(productIds[3] as String))
                if (yearly != null) {
                    val currency = yearly.third as String?
                    val priceMicros = yearly.first as Number
                    val period = yearly.second as String?
                    if (period != null && period.length != 0) {
                        Log.d("getProductDetail", "getProductDetailYearly: $yearly")
                        // A zero or negative yearly price leaves the price and saving text
                        // unchanged.
                        if (priceMicros.toLong() > 0) {
                            val price = priceMicros.toLong().toDouble() / 1000000.0
                            yearlyBinding.codeText.setText("$currency $price")
                            // Yearly price as a percent of twelve months. For example, 29.99
                            // against monthlyPrice 4 gives 29.99 / 48 × 100 = 62.47, shown as 62.
                            val savingPercent = ((price / (premiumActivity.monthlyPrice * 12)) * 100).toInt()
                            premiumActivity.binding.amountText.setText(premiumActivity.hostActivity!!.resources.getString(com.alrilio.allvideodownloaderxenstudio.R.string.premium_save) + " " + savingPercent + " " + "%")
                        }
                    } else if (priceMicros.toLong() > 0) {
                        val price = (priceMicros.toLong().toDouble()) / 1000000.0
                        yearlyBinding.codeText.setText("$currency $price")
                        val savingPercent = ((price / (premiumActivity.monthlyPrice * 12)) * 100).toInt()
                        val savingText = premiumActivity.binding.amountText
                        savingText.text = premiumActivity.hostActivity!!.resources.getString(com.alrilio.allvideodownloaderxenstudio.R.string.premium_save) + " " + savingPercent + "%"
                    }
                }
            }
            18 -> {
                (target as Group).visibility = 8
            }
            19 -> {
                val activity = target as SplashThemeActivity
                // A missing extras bundle gives null and falls to the default branch.
                s = activity.intent.extras?.getString("shortcut")
                // Each known shortcut is forwarded unchanged to MainActivity, and the splash
                // activity finishes so it is not left in the back stack.
                if (s == "DOWNLOADED_VIDEOS") {
                    activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("shortcut", "DOWNLOADED_VIDEOS"))
                    activity.finish()
                } else if (s == "PRIVATE_FOLDER") {
                    activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("shortcut", "PRIVATE_FOLDER"))
                    activity.finish()
                } else if (s == "REELS") {
                    activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("shortcut", "REELS"))
                    activity.finish()
                } else {
                    // Any other or absent shortcut goes to SplashActivity, carrying target_app
                    // through. That value may be null.
                    activity.startActivity(Intent(activity, SplashActivity::class.java).putExtra("target_app", activity.intent.getStringExtra("target_app")))
                    activity.finish()
                }
            }
            20 -> {
                val activity = target as TransitionForInterstitialAdActivity
                activity.finish()
            }
            21 -> refreshNetworkState()
            22 -> {
                val holder = target as G2.i
                (holder.b as Context).unregisterReceiver(holder.c as z0.a_2)
            }
            23 -> {
                val receiver = target as z0.a_2
                // Calls B1(3, false) only while c.a is true.
                if (receiver.c.a) receiver.a.a.B1(3, false)
            }
            24 -> {
                val player = target as w_2
                val holder = player.G
                val context = player.f
                val audioSessionId: Int = t0.c_2.r(context).generateAudioSessionId()
                // The new session id is stored in f before the follow-up job is posted, and that
                // job is given the same id.
                holder.f = audioSessionId
                (holder.d as t_2).c(com.applovin.mediation.adapters.a_2(22, holder, audioSessionId))
            }
            25 -> deliverMessage()
            26 -> (target as z1.d_2).d(false)
            27 -> (target as z1.o_2).o()
            else -> (target as PlayerView).invalidate()
        }
    }
}
