package N2

import android.graphics.Bitmap

// A pool of bitmaps: a and h hand one out, b takes one back, e trims to a memory level, f empties it.
interface a_2 {
    fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun b(bitmap: Bitmap)
    fun e(level: Int)
    fun f()
    fun h(width: Int, height: Int, config: Bitmap.Config): Bitmap
}
