/*
 * Zero-argument lambda that returns the SettingsFragment it was built with.
 */
package app.ui.home

import kotlin.jvm.internal.Lambda

class OwnerGetterLambda(
    val owner: SettingsFragment,
    val kind: Int
) : Lambda<SettingsFragment>(0), Function0<SettingsFragment> {
    override fun invoke(): SettingsFragment {
        return this.owner
    }
}
