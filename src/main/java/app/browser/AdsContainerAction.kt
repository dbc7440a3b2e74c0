/*
 * Runs one of two ad-container actions as a Function0, chosen by constructor argument order: arity
 * 0 calls c_2.Z and then sets owner.initialized; arity 1 calls c_2.C.
 */
package app.browser

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2

class AdsContainerAction private constructor(
    private val arity: Int,
    private val owner: HistoryFragment,
    private val adsContainer: ConstraintLayout,
) : Function0<Unit> {

    constructor(owner: HistoryFragment, adsContainer: ConstraintLayout) : this(1, owner, adsContainer)

    constructor(adsContainer: ConstraintLayout, owner: HistoryFragment) : this(0, owner, adsContainer)

    override fun invoke() {
        when (arity) {
            0 -> {
                c_2.Z(adsContainer)
                owner.initialized = true
            }

            else -> {
                // After owner.initialized is set, the arity-1 action does nothing.
                if (!owner.initialized) {
                    c_2.C(adsContainer)
                }
            }
        }
    }
}
