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
 * Each call replaces logBuilder with a new StringBuilder, so text from an earlier call is dropped.
 */
internal suspend fun loadShorts(appClass: AppClass) {
    val url = appClass.initialState
    appClass.logBuilder = StringBuilder()
    val inputStream = appClass.resources.openRawResource(R.raw.shortsdata)
    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
    var readLine: String? = null
    try {
        Log.d("vallue", "load: $bufferedReader - ")
        // Each pass reads two lines and keeps only the second one
        while (bufferedReader.readLine() != null && bufferedReader.readLine().also { readLine = it } != null) {
            // initialState "0" appends each kept line as is and "1" prefixes it with ":::::". Any
            // other value leaves logBuilder empty. A trailing unpaired line is never appended.
            if (url == "0") {
                appClass.logBuilder?.append(readLine.toString())
                appClass.logBuilder?.append("\n")
            }
            if (url == "1") {
                appClass.logBuilder?.append(":::::$readLine")
                appClass.logBuilder?.append("\n")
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
