/*
 * Covers three start-up paths under Robolectric. Home's tutorial icon opens a bottom sheet that
 * leads to DemoActivity, whose pager is walked with its next button until the activity finishes.
 * The onboarding pager starts MainActivity after its last page and records in shared preferences
 * that it was shown. Finally, the application is re-created offline and must log a connected state
 * once a connectivity broadcast arrives. Koin is stopped after each test because the application
 * starts it again.
 */
package main

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.browser.HomeFragment
import app.download.fragment.DemoBottomSheetFragment
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import com.alrilio.allvideodownloaderxenstudio.demo.OnboardingActivity
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Home's "how to download" tutorial and the app's connectivity watch. */
@RunWith(RobolectricTestRunner::class)
class TutorialAndConnectivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeTutorialIconOpensTheSheetThenTheTutorial() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.requireView().findViewById<View>(R.id.first_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is added to Home's parent manager, the activity's, and not to Home's child
        // manager.
        val sheet = home.parentFragmentManager.findFragmentByTag("demoShowbottomSheetFragment") as DemoBottomSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
        // A click on the sheet's root view is enough to start the tutorial.
        sheet.requireView().performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(DemoActivity::class.java.name, opened.component!!.className)
        // The tutorial is built from the recorded intent, so any extras the sheet set carry over.
        val demo = Robolectric.buildActivity(DemoActivity::class.java, opened).setup().get()
        // Four step images and a closing text page; "Next" walks through them and "Got it" on the last closes.
        assertEquals(5, demo.getBinding().pager.adapter!!.itemCount)
        // taps counts the clicks, and label keeps the button text seen before the last one.
        var taps = 0
        var label = ""
        while (!demo.isFinishing) {
            // The cap ends the loop with a message if the tutorial never finishes, instead of
            // hanging the test.
            check(taps < 5) { "the tutorial did not finish after 5 taps" }
            // Page changes update the button text through posted work, so the looper drains before
            // the text is read.
            shadowOf(Looper.getMainLooper()).idle()
            label = demo.getBinding().nextButton.text.toString()
            demo.getBinding().nextButton.performClick()
            taps++
        }
        // Five pages take five taps: four moves with Next and a final Got it that closes the
        // tutorial.
        assertEquals(5, taps)
        assertEquals(demo.getString(R.string.got_it), label)
    }

    @Test
    fun animatedOnboardingWalksItsPagesThenOpensTheMainScreen() {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertEquals(3, onboarding.getBinding().pager.adapter!!.itemCount)
        // Three pages take three taps; the one on the last page finishes onboarding.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            onboarding.getBinding().nextButton.performClick()
        }
        assertTrue(onboarding.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // Mode 0 is MODE_PRIVATE; the flag in StatusSaverPref keeps onboarding from being shown
        // again.
        assertTrue(onboarding.getSharedPreferences("StatusSaverPref", 0).getBoolean("ONBOARDING_SHOWN", false))
    }

    @Test
    fun appStartedOfflineHearsConnectivityChanges() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's device is on cellular when the app starts; start it again offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        // Koin is stopped first because onCreate starts it again, and Koin refuses a second start
        // while one is running.
        stopKoin()
        // Calling onCreate again on the same application makes its connectivity setup run with the
        // network down.
        app.onCreate()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Draining the looper lets the receiver's main-thread work run before the log is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("InternetConnectivity").any { it.msg == "Internet connected, performing action true" })
    }
}
