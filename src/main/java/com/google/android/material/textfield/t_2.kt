package com.google.android.material.textfield

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.google.android.material.internal.CheckableImageButton

/** A password field's visibility toggle: checked while the password shows in plain text. */
class t_2(private val endIcon: CheckableImageButton) {
    @JvmField var f: EditText? = null

    fun q() {
        endIcon.isChecked = f != null && f?.transformationMethod !is PasswordTransformationMethod
    }
}
