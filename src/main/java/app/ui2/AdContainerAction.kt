package app.ui2

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Action 0 shows the ads container and marks the ad as loaded;
 * any other action hides the container while no ad has loaded.
 */
class AdContainerAction private constructor(
    val actionId: Int,
    val host: HomeTabsFragment,
    val adsContainer: ConstraintLayout
) : () -> Unit {

    /**
     * Argument order picks the action: (host, container) builds action 1 and (container, host)
     * builds action 0.
     */
    constructor(
        host: HomeTabsFragment,
        adsContainer: ConstraintLayout
    ) : this(1, host, adsContainer)

    constructor(
        adsContainer: ConstraintLayout,
        host: HomeTabsFragment
    ) : this(0, host, adsContainer)

    override fun invoke() {
        when (actionId) {
            0 -> {
                    com.bumptech.glide.c_2.Z(adsContainer)
                    // Once this is true, later action-1 calls leave the container untouched.
                    host.adsLoaded = true
            }
            else -> {
                if (!host.adsLoaded) {
                    com.bumptech.glide.c_2.C(adsContainer)
                }
            }
        }
    }
}
