/*
 * Covers two screens under Robolectric. BillingManager, with no billing service to connect to,
 * must leave its client not ready and ProductCatalog not premium. FeedbackActivity must put a
 * chosen issue, typed text and attached screenshots into a multi-item send intent wrapped in a
 * chooser. With neither an issue nor text given, it must send nothing.
 */
package screens

import android.content.Intent
import android.net.Uri
import billing.BillingManager
import billing.ProductCatalog
import com.alrilio.allvideodownloaderxenstudio.activities.FeedbackActivity
import org.junit.Assert.assertArrayEquals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Premium stays unpaid without billing; the feedback screen sends its issues, text and screenshots by e-mail. */
@RunWith(RobolectricTestRunner::class)
class ScreensFlowTest {
    /** AppClass starts Koin once a process; each test gets a new AppClass in the same JVM. */
    @After
    fun stop() = stopKoin()


    @Test
    fun premiumStaysUnpaidWhenBillingCannotConnect() {
        val billing = BillingManager(RuntimeEnvironment.getApplication())
        // Any posted connection callbacks run before the client state is read.
        ShadowLooper.idleMainLooper()
        assertFalse(billing.billingClient.isReady)
        // Premium stays false when the client never becomes ready.
        assertFalse(ProductCatalog.isPremium())
    }

    @Test
    fun feedbackGoesOutByEmailWithIssuesTextAndScreenshots() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The first radio child is the issue whose label the mail text must contain.
        activity.binding.group.check(activity.binding.group.getChildAt(0).id)
        activity.binding.text.setText("video stops")
        val shot = Uri.parse("content://media/external/images/1")
        // Screenshots are added through the adapter, as the image picker's result would add them.
        activity.adapter!!.addImage(shot)
        activity.binding.submitButton.performClick()
        // The started intent is a chooser, and the mail itself is its EXTRA_INTENT.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.action)
        // The recipient array is fixed by the activity, not typed by the user.
        assertArrayEquals(arrayOf("support@app.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val text = email.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Downloads fail") && text.contains("video stops"))
        // The streams list holds the screenshots in the order they were added.
        assertEquals(listOf(shot), email.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun feedbackWithoutIssueOrTextSendsNothing() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // With no issue checked and no text, no intent is started at all.
        activity.binding.submitButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
