/*
 * Reacts to ViewPager2 page events according to kind, and target must have the type that kind
 * casts it to, or a ClassCastException follows. Kind 0 pauses navigation on an
 * OnboardingForAdsActivity while scrolling, kind 1 nudges a fragment lifecycle enforcer on
 * scroll-state and selection changes, kind 2 fans events out to a list of callbacks, and kind 3
 * moves the reels player to the page the pager settles on. The file-level suppression lets the
 * code reach FragmentMaxLifecycleEnforcer, which the library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding2

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.RunnableDispatcher
import app.downloads.ReelPlayerListener
import androidx.media3.exoplayer.ExoPlayer as MediaPlayerWrapper
import androidx.media3.exoplayer.ExoPlayer.Builder as PlayerBuilder
import app.ui.PositionClickListener
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.alrilio.allvideodownloaderxenstudio.demo.onboarding_for_ads.OnboardingForAdsActivity
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import java.util.ConcurrentModificationException
import androidx.media3.common.MediaItem as PlayableItem
import androidx.viewpager2.adapter.FragmentStateAdapter.FragmentMaxLifecycleEnforcer as PageLifecycleUpdater

// Page-change callback shared by several screens; kind picks the behaviour,
// kind 2 forwards every event to the callbacks held in target.
class PageChangeDispatcher(
    val target: Any?,
    val kind: Int,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Kinds 0 and 3 ignore scroll-state changes; kind 3 matches no branch here.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> Unit
            // false tells the enforcer that this update is not caused by a data set change.
            1 -> (target as PageLifecycleUpdater).updateFragmentMaxLifecycle(false)
            2 -> {
                try {
                    // The list is walked by its iterator, so a callback added or removed mid-loop
                    // triggers ConcurrentModificationException, rethrown here as
                    // IllegalStateException with the original as cause.
                    val targets = target as ArrayList<*>
                    for (targetListener in targets) {
                        (targetListener as ViewPager2.OnPageChangeCallback).onPageScrollStateChanged(state)
                    }
                } catch (exception: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        exception,
                    )
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        when (kind) {
            0 ->
                (target as OnboardingForAdsActivity).apply {
                    // Runs on each onPageScrolled call, so one swipe disables navigation and
                    // queues a separate runnable per call, each firing on the main thread 500 ms
                    // after its own call.
                    navigationEnabled = false
                    Handler(
                        Looper.getMainLooper(),
                    ).postDelayed(RunnableDispatcher(this, 28), 500L)
                }
            // Kind 1 does nothing while pages move.
            1 -> Unit
            2 -> {
                try {
                    val targets = target as ArrayList<*>
                    for (targetListener in targets) {
                        (targetListener as ViewPager2.OnPageChangeCallback).onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels,
                        )
                    }
                } catch (exception: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        exception,
                    )
                }
            }
            // This branch acts only when the pager rests on the given position, with no offset.
            3 ->
                if (positionOffsetPixels == 0) (target as ReelsActivity).pagerAdapter?.let { adapter ->
                    val players = adapter.viewHolderMap
                    // Example: a swipe from page 2 to page 3 settles with onPageScrolled(3, 0f,
                    // 0), so page 2's player is released and a new one starts on page 3's view; a
                    // repeat call with zero pixels on the same page rebuilds the player again.
                    android.util.Log.d(
                        "getSelectedList",
                        "playVideoAt: $position",
                    )
                    android.util.Log.d(
                        "ReelsPagerAdapter",
                        "Play position: $position",
                    )
                    // Needs videos to be set and to hold an entry at position; a null list makes
                    // this cast fail.
                    val shortVideoEntry = adapter.videos?.get(position) as ShortVideoEntry
                    // The previous player is paused, released and cleared from the adapter before
                    // its replacement is built, so the old one is freed first.
                    adapter.helper?.let { player ->
                        player.pause()
                        adapter.helper?.release()
                        adapter.helper = null
                    }
                    android.util.Log.d(
                        "getSelectedList123",
                        "position: $position",
                    )
                    // A builder may only produce one player.
                    val builder = PlayerBuilder(adapter.context)
                    // build() refuses a second call, so this builder produces exactly one player.
                    adapter.helper = builder.build()
                    android.util.Log.d(
                        "getSelectedList123",
                        "player: ${adapter.helper}",
                    )
                    android.util.Log.d(
                        "getSelectedList123",
                        "playerView: ${players.get(position)?.playerView}",
                    )
                    // The new player is attached to the view holder stored for position; if none
                    // is stored yet, no view shows it.
                    var playerView = players.get(position)
                    playerView?.playerView?.setPlayer(adapter.helper)
                    android.util.Log.d(
                        "getSelectedList123",
                        "playerView: ${players.get(position)?.playerView}",
                    )
                    android.util.Log.d(
                        "getSelectedList123",
                        "playerView: ${players.size()}",
                    )
                    android.util.Log.d(
                        "playVideoAt",
                        "playVideoAt: ${shortVideoEntry.videoUrl}",
                    )
                    val mediaItem =
                        PlayableItem.fromUri(shortVideoEntry.videoUrl)
                    // prepare followed by playWhenReady set to true makes playback start as soon
                    // as enough media is buffered.
                    adapter.helper?.setMediaItem(mediaItem)
                    adapter.helper?.prepare()
                    adapter.helper?.let {
                        it.playWhenReady = true
                    }
                    // Looked up again so the click listener goes on the holder now stored for
                    // position.
                    playerView = players.get(position)
                    playerView?.playerView?.setOnClickListener(
                        PositionClickListener(adapter, position, 1),
                    )
                    android.util.Log.d(
                        "getSelectedList123",
                        "playVideoAt: ${shortVideoEntry.videoUrl} - ${playerView?.playerView}",
                    )
                    // The listener is added after prepare, on the same new player, and is given
                    // the page position.
                    adapter.helper?.let {
                        it.addListener(ReelPlayerListener(position, adapter))
                    }
                }
        }
    }

    /**
     * Kind 0 ignores selection; kind 3 and any other unmatched kind just log the position.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> Unit
            1 -> (target as PageLifecycleUpdater).updateFragmentMaxLifecycle(false)
            2 -> {
                try {
                    val targets = target as ArrayList<*>
                    for (targetListener in targets) {
                        (targetListener as ViewPager2.OnPageChangeCallback).onPageSelected(position)
                    }
                } catch (exception: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        exception,
                    )
                }
            }
            else ->
                android.util.Log.d(
                    "getSelectedList123",
                    "onPageSelected: $position",
                )
        }
    }

    /**
     * Creates a kind 2 fan-out over an empty list; callbacks are registered by adding them to
     * target, which must not change while an event is being dispatched.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 2)
}
