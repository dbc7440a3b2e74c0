package app.browser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import app.dispatch2.MultiActionFunction
import com.alrilio.allvideodownloaderxenstudio.R
import java.io.ByteArrayOutputStream

/**
 * Bitmap target for a favicon request; every path converts the received bitmap to PNG bytes and
 * hands them to onFaviconLoaded.
 */
class FaviconTarget(
    private val onFaviconLoaded: MultiActionFunction,
    private val context: Context // Used for the fallback drawable
) : d3.b_2<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        Log.d("Shortcutdetails", "ini")
    }

    override fun onResourceReady(resource: Bitmap, transition: e3.c_2<in Bitmap>?) {
        val bitmap = resource
        Log.d("Shortcutdetails", "initUi: ")
        val faviconByteArray = convertBitmapToByteArray(bitmap)
        onFaviconLoaded(faviconByteArray)
    }

    /**
     * Order: a bitmap inside the error drawable is used first; otherwise ic_add is used, but only
     * if it loads as a BitmapDrawable, else nothing is converted.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        Log.d("ShortcutDetails", "Favicon load failed, using error drawable.")
        // If the error drawable holds a bitmap, use it
        errorDrawable?.let {
            if (it is BitmapDrawable) {
                val bitmap = it.bitmap
                if (bitmap != null) {
                    val faviconByteArray = convertBitmapToByteArray(bitmap)
                    onFaviconLoaded(faviconByteArray)
                    return // Exit the function after handling the error
                }
            }
        }

        // Otherwise use a default image
        val defaultBitmap = context?.let {
            val defaultDrawable: Drawable? = ContextCompat.getDrawable(
                it,
                R.drawable.ic_add,
            )
            (defaultDrawable as? BitmapDrawable)?.bitmap
        }

        // If a default bitmap is available, use it
        defaultBitmap?.let {
            val faviconByteArray = convertBitmapToByteArray(it)
            onFaviconLoaded(faviconByteArray)
        }
    }

    /**
     * PNG is lossless, so the quality value 100 is ignored; a null bitmap yields an empty array.
     */
    private fun convertBitmapToByteArray(bitmap: Bitmap?): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }
}
