package app.network

import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the app's raw shorts data into AppClass.logBuilder at start-up, off the main thread.
 */
class RawResourceLoader(private val appClass: AppClass) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadShorts(appClass)
    }
}
