package topics.loader

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context
import topics.api.TopicsManagerWrapper

/**
 * Loads the topics manager of the adservices extension on Android 12 (S); [kind] 1 is extension
 * 11 and up, 2 is extension 9 and up, both with the full request settings. Throws
 * NoClassDefFoundError where the adservices library is missing.
 */
@SuppressLint("NewApi")
class TopicsManagerLoader(private val context: Context, private val kind: Int) : (Context) -> Any? {
    override fun invoke(context: Context): Any? = TopicsManagerWrapper(TopicsManager.get(context), 2)
}
