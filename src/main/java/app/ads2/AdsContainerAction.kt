/*
 * Runs one of two updates on an ads container, chosen by which constructor built it. The two modes
 * share the controller's pendingReload flag: once a mode-0 action sets it, mode-1 actions stop
 * touching the container.
 */
package app.ads2

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2

internal class AdsContainerAction private constructor(
    // 0: apply to the container and mark it on the controller; otherwise apply only while unmarked
    val mode: Int,
    val controller: PinEntryFragment,
    val adsContainer: ConstraintLayout
) : Function0<Unit> {

    /**
     * Controller-first argument order selects mode 1.
     */
    constructor(controller: PinEntryFragment, adsContainer: ConstraintLayout) : this(1, controller, adsContainer)

    /**
     * Container-first argument order selects mode 0.
     */
    constructor(adsContainer: ConstraintLayout, controller: PinEntryFragment) : this(0, controller, adsContainer)

    override fun invoke() {
        when (this.mode) {
            0 -> {
                c_2.Z(this.adsContainer)
                this.controller.pendingReload = true
            }
            else -> {
                // While pendingReload stays set, this path is skipped.
                if (this.controller.pendingReload) {
                    return
                }
                c_2.C(this.adsContainer)
            }
        }
    }
}
