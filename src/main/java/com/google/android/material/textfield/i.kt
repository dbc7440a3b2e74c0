package com.google.android.material.textfield

import android.widget.AutoCompleteTextView
import com.google.android.material.internal.CheckableImageButton

/** A text field's dropdown end icon: a click opens or closes the field's dropdown. */
class i(@JvmField val h: AutoCompleteTextView, private val endIcon: CheckableImageButton) {
    /** Set when the popup's state changed without the icon being told. */
    @JvmField var m = false

    fun t(checked: Boolean) {
        endIcon.isChecked = checked
    }

    fun u() {
        if (h.isPopupShowing) h.dismissDropDown() else { h.requestFocus(); h.showDropDown() }
        t(h.isPopupShowing)
    }
}
