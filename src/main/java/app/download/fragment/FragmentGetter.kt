/*
 * A zero-argument function that returns the stored fragment; both branches of the kind check
 * return the same instance.
 */
package app.download.fragment

import kotlin.jvm.internal.Lambda

class FragmentGetter(val fragment: DownloadFragment, val kind: Int) : Lambda<DownloadFragment>(0), () -> DownloadFragment {
    override operator fun invoke(): DownloadFragment = this.kind.let { when (it) {
        1 -> fragment
        else -> fragment
    } }
}
