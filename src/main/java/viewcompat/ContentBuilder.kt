package viewcompat

import android.net.Uri
import android.os.Bundle

// Builds a ContentPayload; each setter fills one field of the content.
interface ContentBuilder {
    fun build(): ContentPayload

    fun setExtras(extras: Bundle)

    fun setFlags(flags: Int)

    fun setData(uri: Uri?)
}
