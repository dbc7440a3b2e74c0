/*
 * Runs as a no-argument callback in one of two modes over a fragment's ads container. The
 * constructor's argument order picks the mode: container first gives kind 0, which sets the
 * fragment's isReady flag, and fragment first gives kind 1, which reads that flag.
 */
package app.download.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2

class AdsContainerCallback private constructor(
    val kind: Int,
    val fragment: DownloadFragment,
    val adsContainer: ConstraintLayout
) : () -> Unit {
    constructor(fragment: DownloadFragment, adsContainer: ConstraintLayout) : this(1, fragment, adsContainer)

    constructor(adsContainer: ConstraintLayout, fragment: DownloadFragment) : this(0, fragment, adsContainer)

    override fun invoke() {
        when (kind) {
            1 -> {
                // Skipped once a kind-0 callback has set isReady.
                if (!fragment.isReady) c_2.C(adsContainer)
            }
            else -> {
                c_2.Z(adsContainer)
                fragment.isReady = true
            }
        }
    }
}
