/*
 * Wraps one of two actions on an ads container as a no-argument function; the order of the
 * constructor's arguments picks kind 0 or kind 1, and HomeFragment's isReady flag links the two
 * kinds.
 */
package app.browser

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2

class AdsContainerCallback : Function0<Unit> {
    val kind: Int
    val adsContainer: ConstraintLayout
    val homeFragment: HomeFragment

    constructor(homeFragment: HomeFragment, adsContainer: ConstraintLayout) {
        this.kind = 0
        this.homeFragment = homeFragment
        this.adsContainer = adsContainer
    }

    constructor(adsContainer: ConstraintLayout, homeFragment: HomeFragment) {
        this.kind = 1
        this.adsContainer = adsContainer
        this.homeFragment = homeFragment
    }


    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 stops acting once any kind-1 call has set isReady to true.
                if (!homeFragment.isReady) {
                    c_2.C(adsContainer)
                }
            }
            else -> {
                c_2.Z(adsContainer)
                homeFragment.isReady = true
            }
        }
    }
}
