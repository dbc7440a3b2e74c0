/*
 * Checks that RemoteConfigViewModel falls back to the ad settings saved by RemoteConfigRepo from
 * an earlier successful fetch. The earlier fetch is a FirebaseRemoteConfig whose getString answers
 * two keys. Its settings are saved, then a new repository and view model fetch under Robolectric.
 * After the main looper runs, the posted LiveData value and getAdConfig must both show the saved
 * settings.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigViewModelTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aFetchThatReachesNoServerPostsTheSettingsKeptFromTheLastSuccessfulFetch() {
        // An earlier launch whose fetch succeeded: each parameter holds the JSON of one key.
        val fetched = object : FirebaseRemoteConfig() {
            // Each key returns that placement's JSON; every other key returns an empty string, and
            // the test expects those placements, splashAppOpen among them, to stay disabled.
            override fun getString(key: String) = when (key) {
                "splash_native" -> """{"is_enable": true, "ad_unit_ids": ["native-1"]}"""
                "taichi_troas_threshold" -> "0.5"
                else -> ""
            }
        }
        RemoteConfigRepo(context).saveAdSettings(fetched)

        // A fresh RemoteConfigRepo must find what the first one saved, so the settings outlive
        // that repository object.
        val viewModel = RemoteConfigViewModel(RemoteConfigRepo(context))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.fetchRemoteConfig(activity)
        // Lets the value posted to adConfigLiveData reach the main thread before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val posted = viewModel.adConfigLiveData.value!!
        assertTrue(posted.splashNative.isEnable)
        assertEquals(listOf("native-1"), posted.splashNative.adUnitIds)
        assertEquals(0.5, posted.taichiTroasThreshold, 0.0)
        assertFalse(posted.splashAppOpen.isEnable)
        // getAdConfig must return the same saved settings as the LiveData.
        assertTrue(viewModel.getAdConfig(activity).splashNative.isEnable)
    }
}
