package app.ads2

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2 as ViewUtils

/**
 * Mode 0 shows the container and mode 1 hides it; the mode is picked by the order of the
 * constructor arguments.
 */
class AdVisibilityAction private constructor(
    private val mode: Int,
    private val owner: PrivateFolderFragment,
    private val adsContainer: ConstraintLayout,
) : Function0<Unit> {
    /** Hides the ads container unless an ad has already been shown. */
    constructor(owner: PrivateFolderFragment, adsContainer: ConstraintLayout) :
            this(1, owner, adsContainer)

    /** Shows the ads container and records that an ad has been shown. */
    constructor(adsContainer: ConstraintLayout, owner: PrivateFolderFragment) :
            this(0, owner, adsContainer)

    override fun invoke() {
        when (mode) {
            0 -> {
                ViewUtils.Z(adsContainer)
                owner.adsShown = true
            }

            else -> {
                // Once an ad has been shown, a later failure leaves the container visible.
                if (!owner.adsShown) ViewUtils.C(adsContainer)
            }
        }
    }
}
