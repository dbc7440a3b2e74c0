package helpers

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Helpers of the browser's menu. */
object WebUtils {
    /** The title a page is bookmarked under: its host (the URL itself when it has none). */
    @JvmStatic
    fun extractTitle(url: String): String? = Uri.parse(url).host ?: url

    /** Runs a web search for the query. */
    @JvmStatic
    fun search(context: Context, query: String) {
        context.startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
