package com.google.android.material.textfield

import android.view.View
import android.widget.EditText

/** A text field's clear-text end icon: shown only while the field holds text; a click clears it. */
class c_2(private val endIcon: View) {
    @JvmField var i: EditText? = null

    /** Shows or hides the icon for the field's current text. */
    fun q() = t(!i?.text.isNullOrEmpty())

    fun t(visible: Boolean) {
        endIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
