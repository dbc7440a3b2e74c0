/*
 * Runnable that dispatches on the integer a to one of many deferred tasks, casting b and c to the
 * types each case needs. Most cases forward both values to a single method. The longer ones build
 * a time-format error message, push a changed value to a player, register and handle a
 * connectivity-change receiver, and apply a batched player state update. The object keeps only its
 * three final fields, so each run repeats the same work. A b or c of the wrong type fails with a
 * ClassCastException only when run.
 */
package com.applovin.mediation.adapters

import A0.g_2
import P0.I_2
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.O0_2
import androidx.media3.ui.PlayerView
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.F_2
import com.google.android.material.datepicker.i
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.ironsource.environment.thread.IronSourceThreadManager
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.alrilio.allvideodownloaderxenstudio.download_manager.listner.DownloaderListener
import com.liulishuo.okdownload.DownloadTask
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.strictmode.Violation
import android.os.Build
import android.widget.ImageView
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CountDownLatch
import s0.M
import util.o_2
import z0.Q_2
import z0.V_2
import z0.r_2
import z0.w_2

/** Runs one of several deferred tasks, chosen by [a], on the objects [b] and [c]. */
class a_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        // Any a outside 0 to 25 falls to the else branch, which sets c as the bitmap of the
        // PlayerView's exo_image view; a null b or a missing view makes it do nothing.
        when (a) {
            // Cases 0 to 13 and case 20 cast b and c to nullable types and pass them straight on,
            // so nulls reach the called method.
            0 -> AppLovinAdapterAdViewListener.a(b as AppLovinAdapterAdViewListener?, c as AppLovinAd?)
            1 -> {
                val timePickerClockTextInputLayout = b as i
                val string = c as String
                val textInputLayout = timePickerClockTextInputLayout.a
                val dateFormat = timePickerClockTextInputLayout.c
                val context = textInputLayout.context
                // Three resource strings are joined with newlines into one error. Spaces in the
                // input and in the formatted current time become non-breaking spaces, so neither
                // value is split across lines.
                val incorrectTitle = context.getString(2132017642)
                val incorrectFormat = context.getString(2132017644)
                val format = String.format(incorrectFormat, string.replace(' ', '\u00a0'))
                val incorrectRangeFormat = context.getString(2132017643)
                val currentTime = dateFormat.format(Date(F_2.f().timeInMillis)).replace(' ', '\u00a0')
                val incorrectRange = String.format(incorrectRangeFormat, currentTime)
                textInputLayout.error = "$incorrectTitle\n$format\n$incorrectRange"
                timePickerClockTextInputLayout.a()
            }
            2 -> UserMetadata.b(b as UserMetadata?, c as List<*>?)
            3 -> DeviceCacheManager.a(b as DeviceCacheManager?, c as Context?)
            4 -> AppStartTrace.b(b as AppStartTrace?, c as TraceMetric.Builder?)
            5 -> `RemoteConfigKt$configUpdates$1$registration$1`.a(b as kotlinx.coroutines.channels.ProducerScope<ConfigUpdate>?, c as ConfigUpdate?)
            6 -> IronSourceThreadManager.b(b as Runnable?, c as CountDownLatch?)
            7 -> com.ironsource.sdk.controller.v_2.i(b as com.ironsource.sdk.controller.v_2?, c as String?)
            8 -> com.ironsource.sdk.controller.v_2.r_2.a(b as com.ironsource.sdk.controller.v_2.r_2?, c as String?)
            9 -> UnityAdsImplementation.a(b as IUnityAdsLoadListener?, c as String?)
            10 -> BiddingBaseManager.a(b as BiddingBaseManager?, c as BiddingSignals?)
            11 -> BiddingBaseManager.b(b as BiddingBaseManager?, c as String?)
            12 -> ShowOperationState.b(b as ShowOperationState?, c as String?)
            13 -> ShowOperationState.d(b as ShowOperationState?, c as UnityAds.UnityAdsShowCompletionState?)
            // with makes b the receiver, so updateTaskProgressMsg runs on b with c as the task.
            14 -> with(b as DownloaderListener) { updateTaskProgressMsg(c as DownloadTask) }
            15 -> (b as DownloadManagerService).updateLiveData()
            // Here c is the view model and b the list, the reverse of most cases; postValue lets
            // this run off the main thread.
            16 -> (c as MainViewModel).facebookDownload.postValue(b as ArrayList<*>?)
            // onBackInvokedDispatcher exists only from API 33, so older versions skip the call.
            17 -> if (Build.VERSION.SDK_INT >= 33) (c as OnBackPressedDispatcher).setOnBackInvokedDispatcher((b as ComponentActivity).onBackInvokedDispatcher)
            18 -> {
                // Passing false to jobFinished tells the system the job does not need
                // rescheduling.
                val jobService: JobService = b as JobInfoSchedulerService
                val jobParameters = c as JobParameters?
                jobService.jobFinished(jobParameters, false)
            }
            19 -> {
                val str = b as String?
                val violation = c as Violation
                // Logs and then rethrows the violation, so the exception leaves run on whichever
                // thread executes it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $str", violation)
                throw violation
            }
            20 -> Store.a(b as Int?, c as String?)
            21 -> {
                val context2 = b as Context
                val task = c as I_2
                // The audio manager, or null if the service is unavailable, goes into the shared
                // static t0.c_2.a before task.b() runs.
                t0.c_2.a = context2.getSystemService("audio") as AudioManager?
                task.b()
            }
            22 -> {
                val holder = b as O0_2
                val value = c
                val previous = holder.e
                holder.e = value
                // The new value is stored even when unchanged, but the player calls only happen
                // when it differs from the previous one, and the value must then be an Int.
                if (!previous.equals(value)) {
                    val player = (holder.b as r_2).a
                    val newValue = value as Int
                    player.E1()
                    player.v1(1, 10, newValue)
                    player.v1(2, 10, newValue)
                    player.n.e(21, g_2(newValue, 2))
                }
            }
            23 -> {
                val observer = b as o_2
                val context3 = c as Context
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // The receiver is a B0.g_2 built from the observer and 5; case 24 receives such a
                // receiver and reads the observer back from its b field.
                context3.registerReceiver(B0.g_2(observer, 5), filter)
            }
            24 -> {
                val receiver = b as B0.g_2
                val context4 = c as Context
                val observer = receiver.b as o_2
                val connectivityManager = context4.getSystemService("connectivity") as ConnectivityManager?
                // Maps the active network to the type code reported to the observer.
                var network = 0
                // Without a ConnectivityManager the code stays 0, a SecurityException also gives
                // 0, and a missing or disconnected network gives 1.
                if (connectivityManager != null) {
                    try {
                        val networkInfo = connectivityManager.activeNetworkInfo
                        if (networkInfo == null || !networkInfo.isConnected) {
                            network = 1
                        } else {
                            // Examples: type 0 with subtype 13 gives 5, type 1 gives 2, type 9
                            // gives 7, and any unlisted type gives 8; subtype 20 gives 9 only when
                            // v0.v_2.a is at least 29, else 0.
                            when (networkInfo.type) {
                                0, 4, 5 -> {
                                    when (networkInfo.subtype) {
                                        1, 2 -> network = 3
                                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> network = 4
                                        13 -> network = 5
                                        18 -> network = 2
                                        20 -> network = if (v0.v_2.a >= 29) 9 else 0
                                        else -> network = 6
                                    }
                                }
                                1 -> {
                                    network = 2
                                }
                                6 -> {
                                    network = 5
                                }
                                9 -> {
                                    network = 7
                                }
                                else -> {
                                    network = 8
                                }
                            }
                        }
                    } catch (e: SecurityException) {
                        network = 0
                    }
                }
                val detectedType = network
                // Codes other than 5, or a v0.v_2.a below 31, are reported at once. Otherwise a
                // telephony callback built from the observer is registered on executor observer.a
                // and then unregistered. If either call throws a RuntimeException, the observer is
                // given 5.
                if (v0.v_2.a < 31 || detectedType != 5) {
                    observer.c(detectedType)
                } else {
                    try {
                        val telephonyManager = context4.getSystemService("phone") as TelephonyManager
                        val callback = v0.m_2(observer)
                        telephonyManager.registerTelephonyCallback(observer.a, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        observer.c(5)
                    }
                }
            }
            25 -> {
                val d = b as w_2
                val update = c as w1.w_2
                // d.J counts pending acknowledgements. The update below runs only when
                // it reaches 0, and K and L carry over from earlier updates until then.
                d.J -= update.b
                // Example: with d.J at 2 and update.b at 1, J drops to 1 and only K and L may be
                // recorded; a later update with b of 1 brings J to 0 and applies the state.
                val pendingOperationAcks = d.J
                if (update.c) {
                    d.K = update.d
                    d.L = true
                }
                if (pendingOperationAcks == 0) {
                    val changedAsSet = (update.e as Q_2).a
                    // When the current d.h0.a.p() is false but the new one's p() is true, i0 and
                    // j0 are reset to -1 and 0 before the state is applied.
                    if (!d.h0.a.p() && changedAsSet.p()) {
                        d.i0 = -1
                        d.j0 = 0L
                    }
                    if (!changedAsSet.p()) {
                        val updatedTimelines = (changedAsSet as V_2).h
                        val updatedTimelinesAsList = updatedTimelines.asList()
                        // The size check given to v0.a_2.h pairs each updated entry with the
                        // element of d.q at the same index, whose b the loop then overwrites.
                        v0.a_2.h(updatedTimelinesAsList.size == d.q.size)
                        for (index in updatedTimelinesAsList.indices) {
                            (d.q[index] as z0.v_2).b = updatedTimelinesAsList[index] as M
                        }
                    }
                    // Equals Long.MIN_VALUE + 1 and reaches C1 unchanged unless a position
                    // discontinuity replaces it.
                    var debounceNewPlayingPeriodChange = -9223372036854775807L

                    val positionDiscontinuity: Boolean

                    if (d.L) {
                        // Checked only when some update in this batch set L; true when the new b
                        // or d differs from d.h0's b or s.
                        positionDiscontinuity = (update.e as Q_2).b != d.h0.b || (update.e as Q_2).d != d.h0.s
                        if (positionDiscontinuity) {
                            // If changedAsSet.p() or the new b.b() is true, the raw position d is
                            // used. Otherwise changedAsSet.g is called with the id's a and d.p,
                            // and d.p.e is added; for example, 5000 plus 2000 gives 7000.
                            if (changedAsSet.p() || (update.e as Q_2).b.b()) {
                                debounceNewPlayingPeriodChange = (update.e as Q_2).d
                            } else {
                                val possiblyNewPlayingMediaPeriodId = (update.e as Q_2).b
                                val possiblyNewPlayingMediaPeriodPositionUs = (update.e as Q_2).d
                                changedAsSet.g(possiblyNewPlayingMediaPeriodId.a, d.p)
                                debounceNewPlayingPeriodChange = possiblyNewPlayingMediaPeriodPositionUs + d.p.e
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }

                    // Cleared before C1 so the next batch starts without a pending discontinuity,
                    // while K keeps its last value.
                    d.L = false
                    // C1 gets the new state, the fixed values 1, -1 and false, the computed flag,
                    // d.K and the position.
                    d.C1(update.e as Q_2, 1, positionDiscontinuity, d.K, debounceNewPlayingPeriodChange, -1, false)
                }
            }
            else -> (b as PlayerView?)?.findViewById<ImageView>(androidx.media3.ui.R.id.exo_image)?.setImageBitmap(c as Bitmap?)
        }
    }
}
