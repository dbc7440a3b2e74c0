package app.demo.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity

/**
 * Callback on the ads container: kind 0 applies the first container helper and marks the ads
 * as shown, kind 1 applies the second helper only while they are not marked.
 */
class AdsContainerAction private constructor(
    val kind: Int,
    val adsContainer: ConstraintLayout,
    val activity: DemoActivity
) : () -> Unit {
    /**
     * The two constructors differ only in parameter order. Container first picks kind 0, and
     * activity first picks kind 1.
     */
    constructor(adsContainer: ConstraintLayout, activity: DemoActivity) : this(0, adsContainer, activity)

    constructor(activity: DemoActivity, adsContainer: ConstraintLayout) : this(1, adsContainer, activity) {
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val initialPageIndex = DemoActivity.INITIAL_PAGE_INDEX
                com.bumptech.glide.c_2.Z(adsContainer)
                // Once this is set, every later kind 1 call skips the second helper.
                activity.adsShownOnce = true
            }
            else ->{
                val initialPageIndex = DemoActivity.INITIAL_PAGE_INDEX
                if (!activity.adsShownOnce) com.bumptech.glide.c_2.C(adsContainer)

            }
        }
    }
}
