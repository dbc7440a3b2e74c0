/*
 * Drives one hop of the start flow per test: the splash route by first-launch flag and premium
 * state, the shortcut trampoline, the language pick and the end of onboarding. Hops are linked
 * only by the intent each screen starts, read with shadowOf(...).nextStartedActivity. Shared state
 * lives in the StatusSaverPref preferences and in ProductCatalog.premiumState, which a test that
 * sets it must reset itself.
 */
package start

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import activity.Shortcut
import billing.ProductCatalog
import com.liulishuo.okdownload.OkDownloadProvider
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashThemeActivity
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin

/**
 * The program's start under the real AppClass: ads never fill and remote config keeps its
 * defaults, so the splash waits for its timer and the start button, then routes on.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * Read anew on each use, so it is always the application made for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    // AppClass starts Koin once a process; Robolectric makes a new AppClass for every test.
    @After
    fun stopTheAppsKoin() = stopKoin()

    /**
     * The asserts read this file: NOT_FIRST_LAUNCH picks the returning-user route and
     * SELECTED_LANGUAGE_CODE holds the language pick.
     */
    private fun prefs() = app.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE)

    /**
     * setClass keeps the caller's extras, so a target_app put on the intent reaches the splash.
     * The 21 s let the splash timer expire before the click, and the 300 ms run what the click
     * posts. nextStartedActivity is null when nothing started, and the callers' !! then fails.
     */
    private fun runSplash(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(app, SplashActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        splash.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun splashOpensLanguageScreenOnFirstLaunch() {
        assertEquals(LanguageActivity::class.java.name, runSplash(Intent()).component!!.className)
    }

    @Test
    fun splashRoutesReturningUsersToPremiumUnlessPaid() {
        // commit() writes at once, before the splash reads the flag.
        prefs().edit().putBoolean("NOT_FIRST_LAUNCH", true).commit()
        val unpaid = runSplash(Intent())
        assertEquals(PremiumActivity::class.java.name, unpaid.component!!.className)
        assertTrue(unpaid.getBooleanExtra("fromSplash", false))
        // Paid, set by the test alone.
        ProductCatalog.premiumState.value = true
        // premiumState is static and outlives the test, so it is reset in finally, even when an
        // assert fails.
        try {
            val paid = runSplash(Intent().putExtra("target_app", "INSTA"))
            assertEquals(MainActivity::class.java.name, paid.component!!.className)
            assertEquals("INSTA", paid.getStringExtra("target_app"))
        } finally {
            ProductCatalog.premiumState.value = false
        }
    }

    @Test
    fun shortcutTrampolineOpensMainDirectlyElseTheSplash() {
        // Checked right after setup with no looper idle, so the trampoline must start its target
        // within setup's lifecycle calls. valueOf throws when the extra is not a Shortcut name.
        val reels = Robolectric.buildActivity(SplashThemeActivity::class.java,
            Intent(app, SplashThemeActivity::class.java).putExtra("shortcut", "REELS")).setup().get()
        val toMain = shadowOf(reels).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertEquals(Shortcut.REELS, Shortcut.valueOf(toMain.getStringExtra("shortcut")!!))
        // Without a shortcut extra, the trampoline goes to the splash and carries target_app
        // along.
        val plain = Robolectric.buildActivity(SplashThemeActivity::class.java,
            Intent(app, SplashThemeActivity::class.java).putExtra("target_app", "TIKTOK")).setup().get()
        val toSplash = shadowOf(plain).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        assertEquals("TIKTOK", toSplash.getStringExtra("target_app"))
    }

    @Test
    fun languageChoiceIsSavedAndOnboardingOpens() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Runs the tasks that setup posted before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val list = language.binding.recyclerView
        // A spec of 0 is UNSPECIFIED. The layout binds rows, and without it row 6 has no holder
        // and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Row 6 is Spanish.
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        language.binding.doneButton.performClick()
        assertEquals("es", prefs().getString("SELECTED_LANGUAGE_CODE", null))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)
    }

    @Test
    fun onboardingEndsInMainAndMarksTheFirstLaunchDone() {
        // Android creates the manifest's providers before the app; Robolectric only on demand.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Two advances, each given 600 ms of looper time. Only after the third call are the flag
        // and the start of MainActivity checked.
        repeat(2) {
            onboarding.onNextClicked()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        onboarding.onNextClicked()
        assertTrue(prefs().getBoolean("NOT_FIRST_LAUNCH", false))
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }
}
