/*
 * Robolectric tests of ProductCatalog's price lookups and its premium rule. ProductDetails objects
 * are built from JSON through their one-string constructor and added to the shared productDetails
 * list. The After step empties that list and resets all three premium inputs, so one test's state
 * cannot leak into the next.
 */
package billing

import com.android.billingclient.api.ProductDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The premium screen's prices and trials, read from Play's product details, and the premium rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductCatalogTest {

    /**
     * One pricing phase in Play's JSON form. Micros are millionths of the currency unit, so
     * 4_990_000 is 4.99 USD, and billingPeriod is an ISO 8601 duration such as P3D for three days.
     */
    private fun phase(price: String, micros: Long, period: String) =
        """{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"USD","billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}"""

    /** Play's answer for one subscription; the library builds it from this JSON only. */
    private fun product(sku: String, vararg phases: String): ProductDetails {
        val json = """{"productId":"$sku","type":"subs","title":"t","name":"n","description":"d","packageName":"p",
            "subscriptionOfferDetails":[{"basePlanId":"b","offerIdToken":"token","offerTags":[],"pricingPhases":[${phases.joinToString(",")}]}]}"""
        // The JSON constructor is not public, so it is reached by reflection and made accessible.
        val create = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        create.isAccessible = true
        return create.newInstance(json)
    }

    @After
    fun clear() {
        ProductCatalog.productDetails.clear()
        ProductCatalog.premiumState.value = false
        ProductCatalog.isPremiumFlag = false
        ProductCatalog.isPremiumOverride = false
    }

    @Test
    fun weeklyTrialShowsTheFreePeriodAndThePriceAfterIt() {
        val weekly = ProductCatalog.subscriptionSkus[1]
        ProductCatalog.productDetails.add(product(weekly, phase("Free", 0, "P3D"), phase("$4.99", 4_990_000, "P1W")))
        // With a free first phase, both lookups pair the later paid phase's price, 4_990_000, with
        // the trial's period, P3D.
        assertEquals(Triple(4_990_000L, "P3D", "USD"), ProductCatalog.getProductDetailWithTrial(weekly))
        assertEquals(Triple(4_990_000L, "P3D", "USD"), ProductCatalog.findTrialPhase(weekly))
    }

    @Test
    fun pricesWithoutTrialAndUnknownPlans() {
        val monthly = ProductCatalog.subscriptionSkus[2]
        ProductCatalog.productDetails.add(product(monthly, phase("$9.99", 9_990_000, "P1M")))
        // With no free phase, the period slot is an empty string and the price comes from the only
        // phase.
        assertEquals(Triple(9_990_000L, "", "USD"), ProductCatalog.findTrialPhase(monthly))
        assertEquals(Pair(9_990_000L, "USD"), ProductCatalog.getPriceInfo(monthly))
        // No details were added for subscriptionSkus[3], so both lookups return null.
        assertNull(ProductCatalog.getPriceInfo(ProductCatalog.subscriptionSkus[3]))
        assertNull(ProductCatalog.getProductDetailWithTrial(ProductCatalog.subscriptionSkus[3]))
    }

    @Test
    fun premiumFollowsBillingAndTheOverrideOnlyCancelsTheFlag() {
        assertFalse(ProductCatalog.isPremium())
        ProductCatalog.isPremiumFlag = true
        ProductCatalog.isPremiumOverride = true
        // Setting isPremiumOverride cancels isPremiumFlag, so the flag alone yields false.
        assertFalse(ProductCatalog.isPremium())
        ProductCatalog.premiumState.value = true
        // premiumState set to true makes isPremium true even while the override is set.
        assertTrue(ProductCatalog.isPremium())
    }
}
