package com.alrilio.allvideodownloaderxenstudio.activities

import android.os.Bundle
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.appsflyer.api.TaskRunnable

/**
 * Launcher trampoline for the app shortcuts: a DOWNLOADED_VIDEOS, PRIVATE_FOLDER or REELS shortcut
 * opens the main screen directly, any other start goes through the splash (TaskRunnable 19).
 */
class SplashThemeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TaskRunnable(target = this, taskId = 19).run()
    }
}
