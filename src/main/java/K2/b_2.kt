package K2

import java.io.File

// Writes data to a file (Glide's encoder); true on success.
interface b_2 {
    fun c(outputStream: Any, file: File, options: h_2?): Boolean
}
