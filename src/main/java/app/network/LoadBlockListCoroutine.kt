package app.network

import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call replaces blockList with a new StringBuilder, so text from an earlier call is dropped.
 */
internal suspend fun loadBlockList(appClass: AppClass) {
    val format = appClass.blockListFormat
    appClass.blockList = StringBuilder()
    val inputStream = appClass.resources.openRawResource(R.raw.shortsdata)
    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
    var readLine: String? = null
    try {
        Log.d("vallue", "load: $bufferedReader - ")
        // Each pass reads two lines and keeps only the second one
        while (bufferedReader.readLine() != null && bufferedReader.readLine().also { readLine = it } != null) {
            // blockListFormat "0" appends each kept line as is and "1" prefixes it with ":::::". Any
            // other value leaves blockList empty. A trailing unpaired line is never appended.
            if (format == "0") {
                appClass.blockList?.append(readLine.toString())
                appClass.blockList?.append("\n")
            }
            if (format == "1") {
                appClass.blockList?.append(":::::$readLine")
                appClass.blockList?.append("\n")
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            bufferedReader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    withContext(Dispatchers.Main) {
    }
}
