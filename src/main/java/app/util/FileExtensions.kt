package app.util

import java.io.File

/** File name helpers of the rename actions: a new name keeps the file's extension and folder. */
object FileExtensions {
    /** "clip.mp4" -> "clip". */
    @JvmStatic
    fun getFileNameWithoutExtension(file: File): String = file.nameWithoutExtension

    /** "clip.mp4" -> "mp4"; "" without a dot. */
    @JvmStatic
    fun getFileExtension(file: File): String = file.extension

    /** The name shown in the rename dialog: the name without its extension. */
    @JvmStatic
    fun displayName(file: File): String = file.nameWithoutExtension

    /** The folder that holds [file]. */
    @JvmStatic
    fun parentPath(file: File): String? = file.parent
}
