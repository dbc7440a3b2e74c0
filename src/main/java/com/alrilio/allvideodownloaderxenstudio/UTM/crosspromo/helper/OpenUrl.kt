package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the uri in the app that handles it (the browser for web links). */
fun openUrl(context: Context, uri: Uri) {
    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
}
