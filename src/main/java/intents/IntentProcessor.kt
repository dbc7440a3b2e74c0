package intents

import android.content.Intent

/** Takes the intents that a receiver registered for it hands on. */
fun interface IntentProcessor {
    fun process(intent: Intent)
}
