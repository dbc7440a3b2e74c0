/*
 * Wraps an ActionDispatcher2 as a no-argument function that invokes the dispatcher when called.
 */
package app.ads

import app.ui2.ActionDispatcher2

class CompletionRunner(
    @JvmField val onCompletion: ActionDispatcher2,
    @JvmField val kind: Int,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onCompletion.invoke()
            else -> onCompletion.invoke()
        }
    }
}
