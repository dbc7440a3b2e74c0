package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.io.File

/** Compares the files list before and after a refresh: one file is one path; its contents changed when its size or date did. */
class ListDiffCallback(private val oldList: List<File>, private val newList: List<File>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].absolutePath == newList[newItemPosition].absolutePath

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.length() == new.length() && old.lastModified() == new.lastModified()
    }
}
