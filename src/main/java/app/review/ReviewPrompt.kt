package app.review

import android.app.Activity
import app.dispatch.CallbackAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Play's in-app review card, asked for on a back press until it has run once: when the flow ends,
 * whether it was shown or failed, CallbackAdapter marks IN_APP_REVIEW_SHOWN so the next back press
 * leaves.
 */
object ReviewPrompt {
    @JvmStatic
    fun show(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        @Suppress("UNCHECKED_CAST")
        val done = CallbackAdapter(activity, 0) as OnCompleteListener<Void>
        manager.requestReviewFlow().continueWithTask { request ->
            if (request.isSuccessful) manager.launchReviewFlow(activity, request.result)
            else Tasks.forException<Void>(request.exception ?: IllegalStateException("review flow"))
        }.addOnCompleteListener(done)
    }
}
