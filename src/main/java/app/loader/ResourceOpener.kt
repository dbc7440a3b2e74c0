package app.loader

import android.content.res.Resources

/** Opens a resource id as data [T] and closes that data again. */
interface ResourceOpener<T> {
    fun openResource(resId: Int, theme: Resources.Theme?, resources: Resources): T

    fun close(resource: T)

    fun getDataClass(): Class<T>
}
