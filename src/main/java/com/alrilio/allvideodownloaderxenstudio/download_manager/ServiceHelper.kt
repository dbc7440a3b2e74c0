/*
 * Helpers that show byte counts in binary units and check whether the download service is among
 * the running services.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager

import android.app.ActivityManager
import android.content.Context
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService

object ServiceHelper {

    /**
     * Steps by 1024 and shows two decimals, so 1536 becomes "1.50 KB" and 1023 stays "1023 bytes".
     * The format uses the default locale, so the decimal mark may differ.
     */
    fun formatFileSize(sizeInBytes: Long): String {
        val kb = 1024L
        val mb = kb * 1024
        val gb = mb * 1024

        return when {
            sizeInBytes >= gb -> String.format("%.2f GB", sizeInBytes.toDouble() / gb)
            sizeInBytes >= mb -> String.format("%.2f MB", sizeInBytes.toDouble() / mb)
            sizeInBytes >= kb -> String.format("%.2f KB", sizeInBytes.toDouble() / kb)
            else -> "$sizeInBytes bytes"
        }
    }


    fun isDownloadServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service the system reports; a class-name match
        // means the download service is running.
        val runningServices = manager.getRunningServices(Int.MAX_VALUE)
        for (serviceInfo in runningServices) {
            if (DownloadManagerService::class.java.name == serviceInfo.service.className) {
                return true
            }
        }
        return false
    }
}
