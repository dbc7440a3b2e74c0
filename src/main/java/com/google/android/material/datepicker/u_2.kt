package com.google.android.material.datepicker

import android.widget.Button
import com.google.android.material.internal.CheckableImageButton

/**
 * A date picker's header: its toggle switches the input mode [n] between calendar (0) and text
 * (1); the confirm button [A] is enabled only while the selection is complete.
 */
class u_2<S>(
    @JvmField val A: Button,
    @JvmField val y: CheckableImageButton,
    private val selector: DateSelector<S>,
    private val showPicker: (Int) -> Unit,
) {
    @JvmField var n = 0

    fun c(): DateSelector<S> = selector

    /** Describes what a click on the toggle switches to. */
    fun g(toggle: CheckableImageButton) {
        toggle.contentDescription = if (toggle.isChecked) "Switch to calendar input mode" else "Switch to text input mode"
    }

    /** Shows the picker for the current input mode. */
    fun f() = showPicker(n)
}
