/*
 * Returns the fragment's activity for types 0 and 1, throwing if it is detached, and returns the
 * fragment itself otherwise.
 */
package app.shorts

import kotlin.jvm.internal.Lambda

class ShortsActivityProvider(
    val fragment: ShortsFragment,
    private val type: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity()
            1 -> fragment.requireActivity()
            else -> fragment
        }
    }
}
