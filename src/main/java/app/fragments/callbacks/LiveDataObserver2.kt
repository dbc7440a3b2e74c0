package app.fragments.callbacks

import androidx.lifecycle.Observer

/** Observer that hands each non-null value to [function] (kind 1: a one-argument function). */
class LiveDataObserver2(val kind: Int, private val function: (Any) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != null) function(value)
    }
}
