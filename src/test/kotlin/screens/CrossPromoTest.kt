package screens

import android.view.View
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.helper.CrossPromoApiConstants
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoAds
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoItem
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoPlacement
import com.alrilio.allvideodownloaderxenstudio.activities.ExitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Even with placements fetched, remote config at its defaults leaves cross_promo_ads
 * disabled, so the exit screen hides the cross-promo header and list.
 */
@RunWith(RobolectricTestRunner::class)
class CrossPromoTest {
    @After
    fun tearDown() {
        CrossPromoApiConstants.crossPromoList = emptyList()
        stopKoin()
    }

    @Test
    fun exitScreenHidesCrossPromoAtRemoteDefaults() {
        // What CrossPromoCallRepo keeps after a successful fetch.
        CrossPromoApiConstants.crossPromoList = listOf(CrossPromoPlacement("Settingpanel",
            CrossPromoAds(listOf(CrossPromoItem(title = "Other app", link = "https://example.com/app")))))
        val exit = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        // The exit layout's cross-promo title (0x7f0a04c7) and list (0x7f0a03ee), as DetailBinding binds them.
        assertEquals(View.GONE, exit.findViewById<View>(2131363015).visibility)
        assertEquals(View.GONE, exit.findViewById<View>(2131362798).visibility)
    }
}
