/*
 * Reads the raw adserver resource line by line into one newline-separated string and caches it, so
 * the resource is read only on the first call to loadBlocklistOnce.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import android.content.Context
import com.alrilio.allvideodownloaderxenstudio.R
import java.io.BufferedReader
import java.io.InputStreamReader

class AdBlockRepository(private val context: Context) {

    private var blocklist: String?=null
    private fun loadBlocklist(loddnormallist:String): String {
        val stringBuilder = StringBuilder()
        try {
            val inputStream = context.resources.openRawResource(R.raw.adserver)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {

                // "0" keeps each line as is and "1" adds a ":::::" prefix, for example lines a and
                // b give ":::::a\n:::::b\n". Any other value appends only the newlines.
                if (loddnormallist.equals("0")){
                    stringBuilder.append(line)

                }
                else if (loddnormallist.equals("1"))
                {
                    stringBuilder.append(":::::" + line)
                }

                stringBuilder.append("\n")
            }
            bufferedReader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
    fun loadBlocklistOnce(loddnormallist:String): String {
        // Only the first call's argument takes effect, and later calls return the cached string
        // whatever they pass.
        if (blocklist == null) {
            blocklist=loadBlocklist(loddnormallist)
        }
        return blocklist ?: ""
    }
}
