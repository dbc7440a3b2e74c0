/*
 * Adapts a one-argument function into an Observer that forwards each value to it. It exposes that
 * function through FunctionAdapter. Each constructor records a kind, but every branch of every
 * method does the same thing, so kind never changes behavior.
 */
package app.download.fragment

import androidx.lifecycle.Observer
import app.dispatch2.MultiActionFunction
import app.network.LauncherCallback
import app.onboarding.StartupCallback
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper private constructor(
    val kind: Int,
    val function: Function1<*, *>

) : Observer<Any?>, FunctionAdapter {

    constructor(function: StartupCallback) : this(1, function)

    /**
     * The Byte only selects kind 3 for the same callback type; its value is ignored.
     */
    constructor(function: StartupCallback, b: Byte) : this(3, function)

    constructor(function: MultiActionFunction) : this(0, function)

    constructor(function: LauncherCallback) : this(2, function)

    /**
     * Equality rests only on the wrapped function, not on kind, so wrappers built by different
     * constructors around the same function are equal.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter &&
              this.function == (other as FunctionAdapter).functionDelegate
        1 -> other is Observer<*> && other is FunctionAdapter &&
              this.function == (other as FunctionAdapter).functionDelegate
        2 -> other is Observer<*> && other is FunctionAdapter &&
              this.function == (other as FunctionAdapter).functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter &&
              this.function == (other as FunctionAdapter).functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            1 -> function as Function1<*, *>
            2 -> function as Function1<*, *>
            3 -> function as Function1<*, *>
            else -> function as Function1<*, *>
        }

    /**
     * Hashes the function alone, matching equals so equal wrappers hash alike.
     */
    override fun hashCode(): Int = when (kind) {
        1 -> function.hashCode()
        2 -> function.hashCode()
        3 -> function.hashCode()
        else -> function.hashCode()
    }

    /**
     * Unchecked cast: whatever the observed source emits is handed straight to the function.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> (function as Function1<Any?, Any?>).invoke(value)
            2 -> (function as Function1<Any?, Any?>).invoke(value)
            3 -> (function as Function1<Any?, Any?>).invoke(value)
            else -> (function as Function1<Any?, Any?>).invoke(value)
        }
    }
}
