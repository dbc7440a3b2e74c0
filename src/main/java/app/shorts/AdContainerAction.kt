/*
 * A no-argument action whose behaviour depends on which constructor built it. Type 0 hands the
 * container to c_2.Z and sets shouldReload, and type 1 hands it to c_2.C only while shouldReload
 * is false.
 */
package app.shorts

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2

class AdContainerAction : Function0<Unit> {
    private val type: Int
    private val container: ConstraintLayout
    private val fragment: ShortsFragment

    constructor(container: ConstraintLayout, fragment: ShortsFragment) {
        type = 0
        this.container = container
        this.fragment = fragment
    }

    constructor(fragment: ShortsFragment, container: ConstraintLayout) {
        type = 1
        this.fragment = fragment
        this.container = container
    }

    override fun invoke() {
        when (type) {
            0 -> {
                c_2.Z(container)
                fragment.shouldReload = true
            }
            else -> {
                // Nothing here clears shouldReload, so once a type 0 action has run, type 1
                // actions skip c_2.C.
                if (!fragment.shouldReload) {
                    c_2.C(container)
                }
            }
        }
    }
}
