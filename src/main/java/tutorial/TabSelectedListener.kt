package tutorial

import c5.d_2
import c5.g_2

/**
 * The page dots of the tutorial screens ([kind] 0 DemoActivity, 1 InstaDemoActivity, 2
 * OnboardingActivity): the selected page's dot shows in full, the others faded.
 */
class TabSelectedListener(private val kind: Int) : d_2 {
    override fun a(tab: g_2) {
        tab.view.alpha = 1.0f
    }

    override fun b(tab: g_2) {
        tab.view.alpha = 0.5f
    }

    override fun c(tab: g_2) {}
}
