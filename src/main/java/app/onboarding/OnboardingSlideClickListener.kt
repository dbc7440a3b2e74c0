/*
 * Logs a click event named after the slide number, then asks the onboarding activity to advance.
 * Kind 1 logs the next-button event; kind 0 and every other kind log the cross-button event.
 */
package app.onboarding

import com.bumptech.glide.d_2

// Click handler for the onboarding slide buttons; kind selects the analytics event that is logged.
class OnboardingSlideClickListener(
    val slide: OnboardingSlideFragment,
    val kind: Int
) : (android.view.View) -> Unit {

    override fun invoke(v: android.view.View) {
        when (kind) {
            0 -> {
                // Both steps use safe calls, so with no activity nothing is logged and nothing
                // advances.
                slide.onboardingActivity?.let { d_2.Y(it, "OnboardingSlide${slide.getSlideNumber()}Frag_btnCrossClick") }
                slide.onboardingActivity?.onNextClicked()
            }
            1 -> {
                slide.onboardingActivity?.let { d_2.Y(it, "OnboardingSlide${slide.getSlideNumber()}Frag_btnNextClick") }
                slide.onboardingActivity?.onNextClicked()
            }
            else -> {
                slide.onboardingActivity?.let { d_2.Y(it, "OnboardingSlide${slide.getSlideNumber()}Frag_btnCrossClick") }
                slide.onboardingActivity?.onNextClicked()
            }
        }
    }
}
