package app.network

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] briefly. */
fun Context.showBasicToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Runs [action] on the main thread of the fragment's activity; nothing runs once it is detached. */
fun Fragment.runOnUiThread(action: () -> Unit) {
    activity?.runOnUiThread(action)
}
