/*
 * Feeds each bookmarks value from mainViewModel into the shared BookmarkCollector.instance.
 */
package app.browser

internal class BookmarkCollectTask(private val owner: HomeFragment) {

    suspend operator fun invoke() {
        owner.mainViewModel.bookmarks.collect(BookmarkCollector.instance)
    }
}
