/*
 * Gives a no-argument callback that updates an ad container and the activity's isAdLoaded flag.
 * Both public constructors take the same two objects in swapped order, and the one called decides
 * the isSelect value and so which branch invoke runs.
 */
package app.activity.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity

class AdsContainerAction private constructor(
    private val activity: LinkPasteDownloadActivity,
    private val adsContainer: ConstraintLayout,
    private val isSelect: Boolean
) : () -> Unit {

    // Shows the container and marks the ad as loaded
    constructor(adsContainer: ConstraintLayout, activity: LinkPasteDownloadActivity) : this(activity, adsContainer, true)

    // Hides the container unless an ad was already loaded
    constructor(activity: LinkPasteDownloadActivity, adsContainer: ConstraintLayout) : this(activity, adsContainer, false)

    override fun invoke() {
        if (isSelect) {
            c_2.Z(adsContainer)
            // This is the flag the false branch reads, so the order of a load and a later hide
            // decides whether the container is touched.
            activity.isAdLoaded = true
            return Unit
        } else {
            if (!activity.isAdLoaded) {
                c_2.C(adsContainer)
                return Unit
            }
            return Unit
        }
    }
}
