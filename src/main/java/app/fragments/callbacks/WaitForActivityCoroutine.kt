package app.fragments.callbacks

import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until [fragment] has an activity, then runs the follow-up of [LambdaDispatcher] kind 0. */
fun runWhenActivityReady(fragment: MainFragment): suspend CoroutineScope.() -> Unit = {
    suspendCancellableCoroutine<Unit> { cont ->
        DownloadUtils.runWithActivity(fragment) { LambdaDispatcher(0, cont, fragment).invoke(it) }
    }
}
