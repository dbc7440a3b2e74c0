package pin

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity

/**
 * Ad container callback of the PIN recovery screen: kind 0 shows the container and marks the ad
 * as loaded, kind 1 hides it unless an ad was already loaded.
 */
class PinRecoveryAdsCallback private constructor(
    private val kind: Int,
    private val adsContainer: ConstraintLayout,
    private val activity: PinRecoveryActivity,
) : Function0<Unit> {

    /**
     * The two public constructors differ only in parameter order. Container first gives kind 0;
     * activity first gives kind 1.
     */
    constructor(
        adsContainer: ConstraintLayout,
        activity: PinRecoveryActivity,
    ) : this(
        kind = 0,
        adsContainer = adsContainer,
        activity = activity,
    )

    constructor(
        activity: PinRecoveryActivity,
        adsContainer: ConstraintLayout,
    ) : this(
        kind = 1,
        adsContainer = adsContainer,
        activity = activity,
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                c_2.Z(adsContainer)
                activity.recoveryPending = true
                return
            }
            else -> {
                // Once kind 0 has set recoveryPending, a later kind 1 call leaves the container
                // untouched.
                if (!activity.recoveryPending) {
                    c_2.C(adsContainer)
                }
                return
            }
        }
    }
}
