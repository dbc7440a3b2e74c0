/*
 * Zero-argument callback for the settings screen's ads container. Mode 0 calls c_2.Z on the
 * container and sets the owner's pendingFlag. Mode 1 calls c_2.C only while that flag is still
 * false, so once a mode-0 callback has run, later mode-1 callbacks do nothing.
 */
package app.ui.home

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2

// The argument order of the public constructors selects the action.
class AdsContainerLambda private constructor(
    val mode: Int,
    val owner: SettingsFragment,
    val adsContainer: ConstraintLayout
) : Function0<Unit> {

    constructor(owner: SettingsFragment, adsContainer: ConstraintLayout) : this(1, owner, adsContainer)

    constructor(adsContainer: ConstraintLayout, owner: SettingsFragment) : this(0, owner, adsContainer)

    override fun invoke() {
        when (mode) {
            0 -> {
                c_2.Z(adsContainer)
                owner.pendingFlag = true
            }
            else -> {
                // The flag is read when the callback runs, not when it is built.
                if (!owner.pendingFlag) {
                    c_2.C(adsContainer)
                }
            }
        }
    }
}
