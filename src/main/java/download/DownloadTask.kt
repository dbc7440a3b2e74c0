package download

import java.io.File
import java.io.RandomAccessFile

/**
 * One ranged download into [targetFile], written through [file] from [startOffset] on. [listener]
 * hears progress; [fail] and [complete] end the task once.
 */
class DownloadTask(val targetFile: File, val startOffset: Long, val listener: Listener) {
    @JvmField
    var successful = false

    @JvmField
    var totalLength = 0L

    val lock = Any()
    val file = RandomAccessFile(targetFile, "rw")

    interface Listener {
        /** Progress changed. */
        fun kEa()

        /** Bytes are about to be written. */
        fun lgt()

        fun onFailed(code: Int, message: String?)

        fun onCompleted()
    }

    companion object {
        @JvmStatic
        fun fail(task: DownloadTask, code: Int, message: String?) {
            task.successful = false
            task.listener.onFailed(code, message)
        }

        @JvmStatic
        fun complete(task: DownloadTask) {
            task.listener.onCompleted()
        }
    }
}
