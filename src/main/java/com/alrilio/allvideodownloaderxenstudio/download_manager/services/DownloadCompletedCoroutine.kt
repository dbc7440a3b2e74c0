/*
 * Forwards a finished okdownload task to the service's progress-message update, along with the
 * speed calculator's current reading, and does nothing at all when filename is null.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.services

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator as TaskSpeed

internal suspend fun downloadCompletedCoroutine(
    filename: String?,
    service: DownloadManagerService,
    task: DownloadTask,
    taskSpeed: TaskSpeed,
) {
    // Show the "Completed" message with the task's speed
    filename?.let { service.updateTaskProgressMsg(task, it, "Completed", taskSpeed.speed()) }
}
