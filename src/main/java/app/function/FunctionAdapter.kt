/*
 * Adapts a LogLevel lambda to CompletionListener, returning whatever it returns.
 */
package app.function

import store.CompletionListener
import store.LogLevel

class FunctionAdapter(@JvmField val produceNewData: (LogLevel) -> Any?) : CompletionListener {

    override fun invoke(value: LogLevel): Any? = produceNewData(value)

}
