/*
 * Returns the hosting activity for kind 0 and the fragment itself otherwise.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

class OwnerProvider(
    val owner: DownloadedFilesFragment,
    val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity()
        else -> owner
    }
}
