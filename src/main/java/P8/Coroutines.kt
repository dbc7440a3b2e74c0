package P8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts coroutines: t(scope, context, start, block, defaults) launches block in scope. */
object E_2 {
    /**
     * A null context or start takes the default (no extra context, started at once); the last
     * argument marks which of the two were left to their defaults and selects nothing more.
     */
    @JvmStatic
    fun t(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

/** The scope of work that lives as long as the app. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object b0_2 {
    @JvmField
    val a: CoroutineScope = GlobalScope
}
