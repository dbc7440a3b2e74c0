package app.network

import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the app's ad block list (raw shortsdata) into AppClass.blockList at start-up, off the main thread.
 */
class RawResourceLoader(private val appClass: AppClass) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadBlockList(appClass)
    }
}
