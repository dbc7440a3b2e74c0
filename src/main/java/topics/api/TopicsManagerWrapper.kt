/*
 * Turns the platform TopicsManager's callback-based getTopics into a suspending fetch. fetch
 * copies the TopicsRequest into a GetTopicsRequest, skipping shouldRecordObservation when version
 * is 3. It then suspends until the OutcomeReceiver resumes it with the response or the error.
 */
package topics.api

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.os.OutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Fetches topics through the platform's [TopicsManager]. [version] is the kind of platform API
 * it was made for: kind 3 (extension 4) has no shouldRecordObservation setting yet.
 */
@SuppressLint("NewApi")
class TopicsManagerWrapper(
    private val manager: TopicsManager,
    private val version: Int
) : FileWatcher() {

    override suspend fun fetch(request: TopicsRequest): Any {
        val builder = GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName)
        if (version != 3) builder.setShouldRecordObservation(request.shouldRecordObservation)
        val platformRequest = builder.build()
        // Runnable::run as the executor runs the receiver on whatever thread the platform reports
        // from, with no extra hop.
        return suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            manager.getTopics(platformRequest, Runnable::run, object : OutcomeReceiver<GetTopicsResponse, Exception> {
                override fun onResult(result: GetTopicsResponse) = continuation.resume(result)

                // The platform's exception is rethrown from fetch in the suspended caller.
                override fun onError(error: Exception) = continuation.resumeWithException(error)
            })
        }
    }
}
