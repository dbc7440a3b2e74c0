package app.onboarding

import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity

// Forwards a full native ad failure of the slide to the onboarding activity; both kinds do the same.
class OnboardingCompletionAction(
    val slide: OnboardingSlideFragment,
    val activity: OnboardingActivity,
    val kind: Int
) : () -> Unit {

    /**
     * Kind has no effect; every value calls handleFullNativeFailure with the same activity.
     */
    override fun invoke() {
        when (kind) {
            0 -> slide.handleFullNativeFailure(activity)
            else -> slide.handleFullNativeFailure(activity)
        }
    }
}
