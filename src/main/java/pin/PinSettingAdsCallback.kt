package pin

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity

/**
 * Ad container callback of the PIN setup screen: kind 0 shows the container and marks the ad
 * as loaded, kind 1 hides it unless an ad was already loaded.
 */
class PinSettingAdsCallback private constructor(
    private val kind: Int,
    private val adsContainer: ConstraintLayout,
    private val activity: PinSettingFormActivity,
) : Function0<Unit> {

    /**
     * The kind is chosen by parameter order alone. Container first gives 0; activity first gives
     * 1.
     */
    constructor(
        adsContainer: ConstraintLayout,
        activity: PinSettingFormActivity,
    ) : this(
        kind = 0,
        adsContainer = adsContainer,
        activity = activity,
    )

    constructor(
        activity: PinSettingFormActivity,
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
                activity.adsLoaded = true
                return
            }
            else -> {
                // After kind 0 has set adsLoaded, later kind 1 calls return without touching the
                // container.
                if (activity.adsLoaded) return
                c_2.C(adsContainer)
                return
            }
        }
    }
}
