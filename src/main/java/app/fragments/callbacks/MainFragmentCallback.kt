/*
 * Handles MainFragment's LiveData changes and helper callbacks in one class, choosing a branch by
 * the integer type given at construction. It implements both Function1 and Observer, and onChanged
 * just forwards to invoke, so one instance can be used either way. Branches 1, 3 and 4 act only on
 * true and then post false to a view-model flag. Several branches pass work onward: type 1 sends a
 * type-5 instance through DownloadUtils.runWithActivity, and types 3 and 9 schedule
 * MainFragmentRunnable. Type 2 starts a coroutine that collects youtubeListDataFlow and forwards
 * each non-empty list to instagramListMultipleDownload.
 */
package app.fragments.callbacks

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.browser.GeneralWebView
import app.network.DownloadUtils
import com.bumptech.glide.d_2
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * The type fixes the expected argument: Boolean? for 1 to 4, 9 and any unlisted type; Activity for
 * 5, 7 and 8; Int for 6. Type 0 ignores the argument. A wrong argument throws ClassCastException
 * at the cast, which sits outside each branch's try.
 */
class MainFragmentCallback(private val fragment: MainFragment, private val type: Int) :
    Function1<Any?, Unit>, androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(it: Any?) {
        when (type) {
            // Type 0 ignores the value and has MainActivity check permissions, passing
            // MainFragmentPermissionListener. requireActivity throws if the fragment is not
            // attached.
            0 -> {
                val tag = "observeChange"
                val msg = "observeChange: "
                android.util.Log.d(tag, msg)

                (fragment.requireActivity() as MainActivity).checkPermissions(
                    MainFragmentPermissionListener(fragment))
            }

            1 -> {
                val value = it as Boolean?
                Log.d("asascsawwre", "onViewCreated: 6")
                if (value == true) {
                    try {
                        // The type-5 instance casts its argument to Activity, so runWithActivity
                        // is expected to pass an Activity.
                        DownloadUtils.runWithActivity(fragment, MainFragmentCallback(fragment, 5))
                        // The reset comes after the call, so if runWithActivity throws, the flag
                        // stays true.
                        fragment.mainViewModel.showMorePopularVideos.postValue(false)
                    } catch (e: Exception) {

                    }
                }
            }

            2 -> {
                val value = it as Boolean?
                if (value == true) {
                    try {
                        val context = fragment.lifecycleScope
                        // launchWhenStarted suspends the block while the fragment is below STARTED
                        // and cancels it when the lifecycle is destroyed. Each true value launches
                        // another collector.
                        context.launchWhenStarted {

                            // Collect the Flow from youtubeListDataFlow
                            fragment.mainViewModel.youtubeListDataFlow.collectLatest { list ->

                                if (list.isNullOrEmpty()){
                                    // Null or empty lists are skipped. collectLatest cancels this
                                    // block if a newer list arrives before it finishes.
                                    return@collectLatest
                                }

                                if (list != null && list.isNotEmpty()) {
                                    // Posts a copy of the list to instagramListMultipleDownload
                                    // and wraps that LiveData.
                                    val result = saveToDatabaseDispatcher(list)

                                    // Check if the result is not null and process the responses
                                    result?.let {
                                        // postValue applies on a later main-thread pass, so the
                                        // value read here can still be the previous one. It is
                                        // only logged.
                                        val insertResponse = it.combinedLiveData.value

                                        // Log the combined LiveData response
                                        Log.d("insertResponse", "$insertResponse")

                                    }

                                    // Set youtubeListData in the ViewModel and reset youtubeListMultipleDownload
                                    try {
                                        fragment.mainViewModel.setYoutubeListData(listOf("").toMutableList())
                                    } catch (e: Exception) {
                                        // Catch any exceptions while setting the list
                                    }

                                    // This uses value, not postValue, so the change takes effect
                                    // at once. That is allowed because lifecycleScope runs this
                                    // block on the main thread; setValue from another thread
                                    // throws.
                                    fragment.mainViewModel.youtubeListMultipleDownload.value = null
                                }
                            }

                        }
                    } catch (e: Exception) {

                    }
                }
            }
            3 -> {
                val value = it as Boolean?
                if (value == true) {
                    try{
                        val context = fragment.activity
                        if (context != null) {
                            // The move to the download tab is scheduled only when no tab fragment
                            // is open. It runs MainFragmentRunnable type 1 after 300 ms on the
                            // main looper.
                            val isNoTabFragmentOpen = DownloadUtils.isNoTabFragmentOpen(context)
                            if (isNoTabFragmentOpen) {
                                val movetodownload: Handler = Handler(
                                    Looper.getMainLooper()
                                )

                                movetodownload.postDelayed(
                                    MainFragmentRunnable(
                                        fragment,
                                        1
                                    ), 300
                                )
                            }
                        }
                        // The flag is reset whether or not a move was scheduled, and even when the
                        // fragment has no activity.
                        fragment.mainViewModel.moveToDownloadTabFromNotify.postValue(false)
                    }

                    catch (e:Exception){

                    }
                }

            }

            4->{
                val value = it as Boolean?
                if (value == true) {
                    try{
                        // Type 4 only clears the request.
                        fragment.mainViewModel.showSettingsTab.postValue(false)
                    }
                    catch (e:Exception){

                    }
                }
            }


            5 -> {
                val context = it as Activity
                val getfragmantmanager = fragment.requireActivity().supportFragmentManager
                getfragmantmanager.findFragmentByTag("loadWebView")

                fragment.binding!!.viewPager.currentItem

                // On page index 2 the network check is skipped.
                if (fragment.binding!!.viewPager.getCurrentItem() != 2) {
                    DownloadUtils.isNetworkAvailable(context)
                }
            }

            6 -> {
                // The Int is a tab index. Index 0 goes through d_2.p0 with the main-interstitial
                // enabled flag and a type-1 MainFragmentSupplier, which selects pager page 0 when
                // invoked. Indices 1 and 2 go through permission checks. Any other index does
                // nothing.
                val it = it as Int
                Log.d("onItemChanged", "setOnItemSelectedListener: ")
                when (it) {
                    0 -> {

                        // Active Tab 1
                        val activity = fragment.requireActivity()
                        val value = fragment.activityViewModel.value
                        d_2.p0(
                            activity,
                            value.getAdConfig(
                                fragment.requireActivity()
                            ).mainInterstitial.isEnable,
                            MainFragmentSupplier(
                                fragment,
                                1
                            )
                        )

                    }

                    1 -> {
                        // Active Tab 2
                        (fragment.requireActivity() as MainActivity).checkPermissions(
                            AdShowCallbackFirst(fragment)
                        )
                    }

                    2 -> {
                        // Active Tab 3
                        (fragment.requireActivity() as MainActivity).checkPermissions(
                            AdShowCallbackSecond(fragment)
                        )

                    }
                }


            }

            7 -> {
                val context = it as Activity
                val activity = fragment.activity
                if (activity != null) {


                    // The as? cast yields null when no fragment has that tag or it is not a
                    // GeneralWebView. Null is treated like a closed web view.
                    val getfragmantmanager = activity.supportFragmentManager
                    val loadWebView =
                        getfragmantmanager.findFragmentByTag("loadWebView") as? GeneralWebView


                    // Skipped while the web view is open and neither the first nor the last tab is selected
                    if (fragment.binding!!.viewPager.getCurrentItem() == 0 || loadWebView == null || fragment.binding!!.viewPager.getCurrentItem() == 2) {
                        // The button is shown only when the network is available. Otherwise
                        // nothing happens.
                        val isNetworkAvailable = DownloadUtils.isNetworkAvailable(activity)
                        if (isNetworkAvailable) {
                            DownloadUtils.showButton(fragment.binding!!.fragmentContainer)
                        }

                    }


                }
            }

            8->{

                val activity = it as Activity
                fragment.binding!!.bottomBar


            }
            9->{
                val it = it as Boolean?
                Log.d("asascsawwre", "onViewCreated: 4")
                // Any non-null value, false included, posts MainFragmentRunnable type 2 to the
                // view's queue. That runnable reaches this class again as type 8.
                if (it != null) {
                    try {
                        // Post a task to the view's message queue

                        fragment.view?.post(
                            MainFragmentRunnable(
                                fragment,
                                2
                            )
                        )
                    } catch (ignored: Exception) {
                    }

                    try {
                        // Posting null means the next delivery fails the non-null check, so one
                        // request runs once.
                        fragment.mainViewModel.showOrHideBottomIndicator.postValue(null)
                    } catch (e: Exception) {
                    }

                }
            }

            else->{
                // Unlisted types, such as 10, fade in the bottom bar for any non-null value.
                // binding!! throws if the view binding is gone, and the try drops that exception.
                val it = it as Boolean?
                Log.d("asascsawwre", "onViewCreated: 5")
                if (it != null) {
                    try {
                        DownloadUtils.fadeInView(fragment.binding!!.bottomBar)


                    } catch (ignored: Exception) {
                    }

                }

            }
        }
    }

    /** Hands collected links to the multiple download (the Instagram list path); combinedLiveData is where they went. */
    private fun saveToDatabaseDispatcher(list: List<String>): SavedLinks {
        // ArrayList(list) copies the elements, so later changes to the caller's list do not alter
        // the posted value.
        fragment.mainViewModel.instagramListMultipleDownload.postValue(ArrayList(list))
        return SavedLinks(fragment.mainViewModel.instagramListMultipleDownload)
    }

    /**
     * Wraps the LiveData that the links were posted to. Its value may lag the post.
     */
    private class SavedLinks(val combinedLiveData: androidx.lifecycle.LiveData<Any?>)
}
