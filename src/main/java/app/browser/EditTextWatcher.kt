/*
 * Shared TextWatcher for three screens: kind picks the behaviour and the type owner is cast to (0
 * HomeFragment, 1 PinEntryFragment, 3 LinkPasteDownloadActivity), and any other kind does nothing.
 * Android calls onTextChanged before afterTextChanged on each edit, so the PIN screen first clears
 * its error and may then set a new one. An owner of the wrong type for its kind throws
 * ClassCastException on the first edit.
 */
package app.browser

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.fragment.app.commit
import app.ads2.PinEntryFragment
import app.ads2.PrivateFolderFragment
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PrivateFolderActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

internal class EditTextWatcher(
    private val owner: Any,
    private val kind: Int,
) : android.text.TextWatcher {

    override fun afterTextChanged(s: android.text.Editable?) {
        when (kind) {
            0 -> {
                val frag = owner as HomeFragment
                if (s.isNullOrEmpty()) {
                    // An empty field swaps fifthIcon out for thirdIcon, and any text swaps them
                    // back, so the two icons always toggle opposite each other.
                    DownloadUtils.hideButton(frag.binding!!.fifthIcon)
                    DownloadUtils.showButton(frag.binding!!.thirdIcon)
                } else {
                    DownloadUtils.showButton(frag.binding!!.fifthIcon)
                    DownloadUtils.hideButton(frag.binding!!.thirdIcon)
                    android.util.Log.d("EditText", "Text changed: $s")
                }
            }

            1 -> {
                val frag = owner as PinEntryFragment
                // Keeps the cursor at the end so new digits are appended; setSelection leaves the
                // text unchanged and does not retrigger this watcher.
                s?.let { frag.binding!!.pinEditText.setSelection(it.length) }
                if (s.toString().length == 4) {
                    // Four digits entered that don't match the stored PIN: shake the field and show an error
                    if (s.toString() != frag.pref.readString("PinForPrivateFolder")) {
                        val intro = frag.binding!!.pinEditText
                        ObjectAnimator.ofFloat(
                            intro, "translationX",
                            0f, 15f, -15f, 0f
                        ).apply {
                            // Each pass lasts 500 ms and repeatCount 1 plays it twice, so the
                            // shake takes about one second.
                            duration = 500
                            repeatCount = 1
                        }.also { AnimatorSet().apply { play(it) }.start() }
                        frag.binding!!.pinEditText.error = frag.mContext?.resources?.getString(R.string.wrong_pin_try_again)
                        return
                    }
                }
                // Any text equal to the stored PIN unlocks, whatever its length: the global
                // privateFolderLocked flag is cleared and fragment_container is replaced with a
                // new PrivateFolderFragment.
                if (s.toString() == frag.pref.readString("PinForPrivateFolder")) {
                    // Outside PrivateFolderActivity nothing changes and the lock flag stays set.
                    val f = (frag.activity as? PrivateFolderActivity) ?: return
                    AppClass.privateFolderLocked = false
                    f.supportFragmentManager.commit {
                        replace(R.id.fragment_container, PrivateFolderFragment())
                    }
                }
            }

            3 -> {
                val activity = owner as LinkPasteDownloadActivity
                if (s.isNullOrEmpty()) {
                    // The paste button is shown only while the link field is empty.
                    DownloadUtils.showButton(activity.binding.pasteLink)
                } else {
                    DownloadUtils.hideButton(activity.binding.pasteLink)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                if (s.isNullOrEmpty()) {
                    android.util.Log.d("EditText", "Text is empty")
                } else {
                    android.util.Log.d("EditText", "Text changed: $s")
                }
            }

            1 -> {
                val pinFrag = owner as PinEntryFragment
                // Clears the wrong-PIN error on each keystroke, so the error stays visible only
                // until the next edit.
                pinFrag.binding!!.pinEditText.error = null
            }

            3 -> {
                if (s.isNullOrEmpty()) {
                    android.util.Log.d("EditText", "Text is empty")
                } else {
                    android.util.Log.d("EditText", "Text changed: $s")
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
