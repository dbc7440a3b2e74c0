/*
 * Wraps owner.handleOtherUrls(url) as a suspendable task for one captured URL.
 */
package app.browser

internal class UrlHandleTask(private val owner: HomeFragment, private val url: String) {

    suspend operator fun invoke() {
        owner.handleOtherUrls(url)
    }
}
