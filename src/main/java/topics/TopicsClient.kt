/*
 * Wraps a topics source behind one asynchronous fetch call. create probes platform and extension
 * versions in a fixed order and builds a matching implementation, or returns null when none
 * applies. fetchTopics launches the fetch on an IO dispatcher coroutine and hands the pending
 * result to AdSizeMapper to convert into AdCallbacks.
 */
package topics

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.util.Log
import app.ads.AdSizeMapper
import app.di.CoroutineLauncher
import app.dispatchers.IoDispatchers
import app.tasks2.AdCallbacks
import app.util.ValueProviderA
import app.util.ValueProviderB
import topics.api.FileWatcher
import topics.api.TopicsManagerWrapper
import topics.api.TopicsRequest
import topics.loader.TopicsManagerLoader
import kotlinx.coroutines.async

/**
 * Calls that need newer APIs are reached only through the SDK_INT checks in create.
 */
@SuppressLint("NewApi")
class TopicsClient(private val topicsManager: FileWatcher) {

    /**
     * async returns at once, and the fetch result or its exception stays in the Deferred handed to
     * AdSizeMapper.
     */
    fun fetchTopics(request: TopicsRequest): AdCallbacks {
        val scope = CoroutineLauncher.scopeOf(IoDispatchers.dispatcher)
        val task = scope.async {
            topicsManager.fetch(request)
        }
        return AdSizeMapper.toCallbacks(task)
    }

    companion object {

        @SuppressLint("ObsoleteSdkInt")
        @JvmStatic
        fun create(context: Context): TopicsClient? {
            var manager: FileWatcher? = null
            // On API 33 and above, the ValueProviderB value selects the mode: at least 11 gives 2,
            // at least 5 gives 4, and exactly 4 gives 3. A value of 7 gives mode 4. A value of 3
            // matches none, and because the S checks yield 0 off API 31 and 32, create returns
            // null.
            val versionT11 = if (SDK_INT >= 33) { ValueProviderB.getValue() } else { 0 }
            if (versionT11 >= 11) {
                manager = TopicsManagerWrapper(context.getSystemService(TopicsManager::class.java),2)
            } else {
                val versionT5 = if (SDK_INT >= 33) { ValueProviderB.getValue() } else { 0 }
                if (versionT5 >= 5) {
                    manager = TopicsManagerWrapper(context.getSystemService(TopicsManager::class.java),4)
                } else {
                    val versionT4 = if (SDK_INT >= 33) { ValueProviderB.getValue() } else { 0 }
                    if (versionT4 == 4) {
                        manager = TopicsManagerWrapper(context.getSystemService(TopicsManager::class.java),3)
                    } else {
                        // Only API 31 and 32 reach these branches with a nonzero value, using
                        // ValueProviderA: at least 11 selects loader mode 1, and at least 9
                        // selects mode 2.
                        val versionS11 = if (SDK_INT == 31 || SDK_INT == 32) { ValueProviderA.getValue() } else { 0 }
                        if (versionS11 >= 11) {
                            try {
                                // A NoClassDefFoundError from the loader is logged and leaves
                                // manager null, so create returns null instead of crashing.
                                val origAdManager = TopicsManagerLoader(context, 1).invoke(context)
                                manager = origAdManager as FileWatcher?
                            } catch (e: NoClassDefFoundError) {
                                Log.d(
                                    "TopicsManager",
                                    "Unable to find adservices code, check manifest for uses-library tag, versionS=" + (if ((SDK_INT == 31) || (SDK_INT == 32)) ValueProviderA.getValue() else {0})
                                )
                            }
                        } else {
                            val versionS9 = if (SDK_INT == 31 || SDK_INT == 32) { ValueProviderA.getValue() } else { 0 }
                            if (versionS9 >= 9) {
                                try {
                                    val sandbox = TopicsManagerLoader(context, 2).invoke(context)
                                    manager = sandbox as FileWatcher?
                                } catch (e: NoClassDefFoundError) {
                                    Log.d(
                                        "TopicsManager",
                                        "Unable to find adservices code, check manifest for uses-library tag, versionS=" + (if ((SDK_INT == 31) || (SDK_INT == 32)) ValueProviderA.getValue() else {0})
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Returns null when no version branch matched or class loading failed.
            return if (manager != null) TopicsClient(manager) else null
        }
    }
}
