/*
 * Reacts to LiveData changes in one of three ways, chosen by the type given at construction, and
 * casts the target to match. Types 0 and 1 read the value as a nullable Boolean on a MainFragment.
 * Each acts only on true and then posts false to showHistoryPage or showHomePage. Any other type
 * reads the value as a list of ShortVideoEntry for a ReelsActivity. It hides the loading view,
 * creates the pager adapter the first time, replaces the adapter's videos, and moves the pager to
 * the view model's selected position.
 */
package app.fragments.callbacks

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import app.activity.listeners.AdFailedAction
import app.downloads.ReelsAdapter
import app.downloads.ReelsDownloadAction
import app.ui2.ActionDispatcher
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry

/**
 * The type must match the kind of target: 0 and 1 need a MainFragment, and any other value needs a
 * ReelsActivity. A mismatch throws ClassCastException in onChanged, because the cast comes before
 * any try block.
 */
class LiveDataObserver(private val target: Any, private val type: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val show = (target as MainFragment)
                val value = it as Boolean?
                Log.d("asascsawwre", "onViewCreated: 2")
                try {
                    if (value == true) {
                        show.loadHistoryPage()

                        val showHistoryPage = show.mainViewModel.showHistoryPage
                        // postValue delivers later on the main thread, so the false arrives after
                        // this callback returns. The ?. skips the reset when showHistoryPage is
                        // null.
                        showHistoryPage?.postValue(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                val showOrHideBottomIndicator = (target as MainFragment)
                val value = it as Boolean?
                Log.d("asascsawwre", "onViewCreated: 3")
                try {
                    if (value == true) {
                        // Only true triggers the reset. Null or false leave showHomePage
                        // untouched, and any exception here is dropped silently.
                        showOrHideBottomIndicator.mainViewModel.showHomePage.postValue(false)
                    }
                } catch (e: Exception) {
                }
            }

            else -> {
                val reelsactivity = (target as ReelsActivity)

                val item = it as List<ShortVideoEntry>?

                Log.d("getSelectedListChange", "setupRecyclerView12: $item")


                // The !! throws if the LiveData holds null. toMutableList builds a new list, so
                // clearing adapter.videos below cannot empty the items being added, even if both
                // refer to the same list.
                val fileDetails = item!!.toMutableList()
                // The loading view is hidden on every emission, including an empty list.
                reelsactivity.binding.loadingView.setVisibility(View.GONE)

                Log.d("ReelsActivity123", "Observed video items: $fileDetails")
                if (fileDetails.isNotEmpty()) {
                    // The adapter is built and attached only once. Later emissions reuse the
                    // stored pagerAdapter.
                    if (reelsactivity.binding.viewPager.adapter == null) {
                        reelsactivity.pagerAdapter = ReelsAdapter(
                            reelsactivity,
                            ReelsDownloadAction(reelsactivity, 1),
                            ActionDispatcher(reelsactivity, 3),
                            AdFailedAction(3 )
                        )
                        reelsactivity.binding.viewPager.adapter = reelsactivity.pagerAdapter
                    }

                    val adapter = reelsactivity.pagerAdapter
                    if (adapter != null) {


                        Log.d("getSelectedList", "setupRecyclerViewAdapter: $fileDetails")
                        // The contents are replaced in place by clear then addAll. If videos is
                        // null, both calls are skipped and the pager keeps its old items.
                        adapter.videos?.clear()
                        adapter.videos?.addAll(fileDetails)



                        Log.d("getSelectedList", "videoUrlsList: ${adapter.videos?.size ?: null}")
                        // The whole list may have changed, so every page is rebound.
                        adapter.notifyDataSetChanged()

                    }




                    // This runs after the refresh so the position indexes the new data. For
                    // example, selected_position 3 with 5 items shows the fourth reel.
                    reelsactivity.binding.viewPager.setCurrentItem(reelsactivity.viewModel.selected_position )


                } else {
                    // An empty list leaves the adapter's current videos as they were.
                    Log.d("ReelsActivity", "No videos available")
                }
            }
        }
    }
}
