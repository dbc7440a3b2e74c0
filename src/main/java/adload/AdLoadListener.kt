/*
 * A single-method callback: onAdLoaded takes no arguments and returns nothing.
 */
package adload

interface AdLoadListener {
    fun onAdLoaded()
}
