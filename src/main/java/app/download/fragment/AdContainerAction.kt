/*
 * Runs one of two steps on an ads container, chosen by which constructor built it. Kind 0 calls
 * c_2.Z and then sets the owner fragment's isShown flag. Kind 1 calls c_2.C only while isShown is
 * false, so after any kind-0 action has run for that fragment, every later kind-1 action does
 * nothing.
 */
package app.download.fragment

import androidx.constraintlayout.widget.ConstraintLayout

// The order of the constructor's parameters selects the kind of action.
class AdContainerAction : Function0<Unit> {

    val kind: Int
    val owner: DownloadFragment2
    val adsContainer: ConstraintLayout

    /**
     * Passing the owner first gives kind 1, the conditional step.
     */
    constructor(owner: DownloadFragment2, adsContainer: ConstraintLayout) {
        kind = 1
        this.owner = owner
        this.adsContainer = adsContainer
    }

    constructor(adsContainer: ConstraintLayout, owner: DownloadFragment2) {
        kind = 0
        this.adsContainer = adsContainer
        this.owner = owner
    }

    override fun invoke() {

        when (kind) {
            0 -> {
                com.bumptech.glide.c_2.Z(adsContainer)
                owner.isShown = true
            }

            else -> {
                if (!owner.isShown) {
                    com.bumptech.glide.c_2.C(adsContainer)
                }
            }
        }

    }
}
