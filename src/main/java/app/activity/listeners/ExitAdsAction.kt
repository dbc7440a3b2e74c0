package app.activity.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.alrilio.allvideodownloaderxenstudio.activities.ExitActivity
import com.bumptech.glide.c_2

/**
 * The exit screen's ad-slot callbacks, told apart by argument order: (slot, activity) is the
 * loaded callback and shows the slot, (activity, slot) is the failure callback and clears it.
 */
class ExitAdsAction private constructor(private val slot: ConstraintLayout, private val loaded: Boolean) : () -> Unit {
    constructor(slot: ConstraintLayout, activity: ExitActivity) : this(slot, true)
    constructor(activity: ExitActivity, slot: ConstraintLayout) : this(slot, false)

    override fun invoke() {
        if (loaded) c_2.Z(slot) else c_2.C(slot)
    }
}
