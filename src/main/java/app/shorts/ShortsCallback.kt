/*
 * A one-argument callback whose type picks what the value means. Type 0 shows or hides the
 * progress bar from a loading flag. Type 1 receives the short-video list, and any other type
 * downloads one entry. For an empty list the view model is asked to refresh. The first non-empty
 * list builds the category tabs once, and every non-empty list is passed to the recycler adapter.
 */
package app.shorts

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import app.ui2.TabSelectionListener
import app.downloads.VideoAdapter as ShortVideosAdapter
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

class ShortsCallback(
    private val fragment: ShortsFragment,
    private val type: Int
    ) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A non-Boolean value, including null, makes this cast throw.
                val isLoading = value as Boolean
                (fragment.binding.statusText as ProgressBar).visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val videoList = value as List<ShortVideoEntry>
                Log.d("shorts_links", "videoList132: " + videoList.size)
                Log.d("shorts_links", "videoList1324: " + fragment.allShorts?.isEmpty())
                if (videoList.isEmpty()) {
                    // An empty list never reaches the adapter, so the videos already shown stay in
                    // place.
                    fragment.shortsViewModel.refreshVideos()
                } else {
                    // Category tabs are built only from the first non-empty list
                    if (fragment.allShorts == null) {
                        // Storing this copy in allShorts makes every later non-empty list skip tab
                        // building.
                        val shorts = ArrayList(videoList)
                        fragment.allShorts = shorts
                        val distinct = shorts.map { it.category }.distinct()
                        // distinct keeps the first occurrence, so entries with categories Music,
                        // Sports, Music give the tabs All, Music, Sports.
                        for (category in listOf("All") + distinct) {
                            val tabLayout = fragment.binding.tabLayout
                            tabLayout.addTab(fragment.binding.tabLayout.newTab().setText(category))
                        }
                        // The listener is added after the tabs, so the first tab being selected as
                        // it is added does not reach it.
                        fragment.binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(fragment, 1))
                    }
                    val adapter = fragment.binding.recyclerView.adapter as ShortVideosAdapter
                    // Each non-empty list reaches the adapter as a fresh ArrayList, whether or not
                    // tabs were just built.
                    adapter.updateVideos(videoList.toCollection(ArrayList()))
                }
            }
            else -> {
                val reel = value as ShortVideoEntry
                // For example, the title Clip gives Clip.mp4.
                val fileName = reel.videoTitle + ".mp4"
                val context = fragment.attachedContext
                // The download starts only while the fragment has a context and AppClass.instance
                // is set.
                if (context != null && AppClass.instance != null) {
                    AppClass.startVideoDownload(context, reel.videoUrl, fileName, reel.thumbnail, false, false, ".mp4")
                }
                // The toast is shown even when the download was skipped, as long as the fragment is attached.
                val toastContext = fragment.attachedContext
                if (toastContext != null) Toast.makeText(
                    toastContext,
                    toastContext?.resources?.getString(2132017328),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
