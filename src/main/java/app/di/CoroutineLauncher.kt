package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/** Starts the app's coroutines and reports the failures of tasks run outside one. */
object CoroutineLauncher {
    /** A scope of its own on the given dispatcher, not tied to any lifecycle. */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Hands an uncaught failure to the context's exception handler (or the thread's). */
    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
        }
    }
}
