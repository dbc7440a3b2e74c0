/*
 * Clears the shared AdSizeMapper.dialog reference on every dismissal; both kinds do the same, so
 * kind has no effect.
 */
package app.dialog

import android.content.DialogInterface
import app.ads.AdSizeMapper

class DialogDismissListener(val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                AdSizeMapper.dialog = null
            }

            else -> {
                AdSizeMapper.dialog = null
            }
        }
    }
}
