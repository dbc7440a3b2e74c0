package app.download.fragment

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.c_2

/**
 * The order of the arguments alone picks the mode: container first gives mode 0, owner first gives
 * mode 1. Swapping the arguments at a call site swaps the behaviour.
 */
class AdRevealAction private constructor(
    private val mode: Int,
    private val owner: FileActionsDialog,
    private val container: ConstraintLayout
) : () -> Unit {

        // Hides the container unless an ad has already been shown
        constructor(owner: FileActionsDialog, container: ConstraintLayout) :
                this(1, owner, container)

        // Shows the container and records that an ad was shown
        constructor(container: ConstraintLayout, owner: FileActionsDialog) :
                this(0, owner, container)

        override fun invoke() {
            when (mode) {
                0 -> {
                    c_2.Z(container)
                    owner.adsShown = true
                }

                1 -> if (!owner.adsShown) {
                    c_2.C(container)
                }
            }
        }
    }
