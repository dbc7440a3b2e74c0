package app.dialog

import android.view.View
import app.ads.AdSizeMapper

/** Closes the one shared dialog (AdSizeMapper.dialog); [kind] is the merged-class selector. */
class DismissClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        AdSizeMapper.dialog?.dismiss()
    }
}
