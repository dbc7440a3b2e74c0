package com.alrilio.allvideodownloaderxenstudio.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.appsflyer.api.TaskRunnable

/**
 * A short blank screen shown between two screens while an interstitial is on its way; it closes
 * itself after a moment (TaskRunnable 20).
 */
class TransitionForInterstitialAdActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transition)
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(this, 20), 1000)
    }
}
