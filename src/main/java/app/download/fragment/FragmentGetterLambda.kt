/*
 * Returns the fragment it was built with. Both kind branches give the same fragment, so kind has
 * no effect on the result.
 */
package app.download.fragment

import kotlin.jvm.functions.Function0

class FragmentGetterLambda(val fragment: DownloadFragment2, val kind: Int) : Function0<DownloadFragment2> {

    override fun invoke(): DownloadFragment2 {
        return when (kind) {
            0 -> {
                fragment
            }
            else -> {
                fragment
            }
        }
    }
}
