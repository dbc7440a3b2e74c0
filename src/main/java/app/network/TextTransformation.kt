package app.network

import android.text.method.PasswordTransformationMethod
import android.view.View

/** Masks the PIN field: the text reads back as typed, and is drawn as one bullet per character. */
class TextTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence =
        MaskedCharSequence(source, this, view)
}
