/*
 * Holds billing state for the whole process as a singleton: premium flags, subscription ids and
 * cached ProductDetails. The three lookup methods all filter productDetails by productId, keep
 * only the first match and read its subscription offer pricing phases. They return null when no
 * cached product matches, so productDetails must be filled before they yield anything. isPremium
 * merges the LiveData value with the two plain flags.
 */
package billing

import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails

object ProductCatalog {

    /**
     * Starts as false, and isPremium treats a null value as false.
     */
    val premiumState = MutableLiveData(false)

    @JvmField
    var isPremiumFlag: Boolean = false

    /**
     * When true, isPremiumFlag is ignored by isPremium, but a true premiumState still counts.
     */
    @JvmField
    var isPremiumOverride: Boolean = false

    /** Set once any billing call has failed. */
    var errorOccurred: Boolean = false

    val subscriptionSkus: List<String> = listOf(
        "weekly_subs",
        "weekly_subs_with_trial",
        "monthly_subs",
        "yearly_subs_without_trial",
        "fifty_percent",
    )

    /**
     * Lookups use only the first entry whose productId matches, so any later duplicate is ignored.
     */
    val productDetails = ArrayList<ProductDetails>()
    val subscriptionDetails = ArrayList<Any>()
    val trialDetails = ArrayList<Any>()
    val purchaseHistory = ArrayList<Any>()
    val purchaseListeners = ArrayList<Any>()
    val pendingCallbacks = ArrayList<Any>()

    @Keep
    fun getPriceInfo(itemSKU: String): Pair<Long, String?>? {
        var filtered = productDetails.filter {
            it.productId == itemSKU
        }

        if (filtered.isNotEmpty()) {
            val offerDetails = filtered[0].subscriptionOfferDetails
            if (!offerDetails.isNullOrEmpty()) {
                val phaseList = offerDetails[0].pricingPhases.pricingPhaseList
                if (phaseList.isNotEmpty()) {
                    val phase = phaseList[0]
                    val price = phase.priceAmountMicros

                    Log.d(
                        "ImappPremium",
                        "getProductDetail: $price"
                    )

                    return Pair<Long, String?>(price, phase.priceCurrencyCode)
                }
            }
        }

        return null
    }

    @Keep
    fun getProductDetailWithTrial(itemSKU: String): Triple<Long, String, String>? {
        var freeTrial = ""
        var filtered = productDetails.filter {
            it.productId == itemSKU
        }

        if (filtered.isNotEmpty()) {
            val offerDetails = filtered[0].subscriptionOfferDetails

            if (!offerDetails.isNullOrEmpty()) {
                for (detail in offerDetails) {
                    val phaseList = detail.pricingPhases.pricingPhaseList
                    if (phaseList.isNotEmpty()) {
                        Log.e("TAG", "getProductDetailWithTrial: ${phaseList.joinToString()}")
                        for (phase in phaseList) {
                            Log.e(
                                "getProductDetailWithTrial123",
                                "getProductDetailWithTrial: ${phase.formattedPrice}"
                            )
                            // The trial period carries across offers, so a Free phase in one offer
                            // can be paired with the paid phase of a later offer.
                            if (phase.formattedPrice == "Free") {
                                freeTrial = phase.billingPeriod
                            }
                            if (phase.formattedPrice != "Free") {
                                return Triple(
                                    phase.priceAmountMicros,
                                    freeTrial,
                                    phase.priceCurrencyCode
                                )
                            }

                        }
                    }
                }
            }
        }
        return null
    }

    @Keep
    fun findTrialPhase(itemSKU: String): Triple<Long, String, String>? {
        var freeTrial = ""
        var filtered = productDetails.filter {
            it.productId == itemSKU
        }

        if (filtered.isNotEmpty()) {
            val offerDetails = filtered[0].subscriptionOfferDetails

            if (!offerDetails.isNullOrEmpty()) {
                for (detail in offerDetails) {
                    val phaseList = detail.pricingPhases.pricingPhaseList
                    if (phaseList.isNotEmpty()) {
                        for (phase in phaseList) {
                            if (phase.formattedPrice == "Free") {
                                freeTrial = phase.billingPeriod
                            }
                            if (phase.formattedPrice != "Free") {
                                return Triple(
                                    phase.priceAmountMicros,
                                    freeTrial,
                                    phase.priceCurrencyCode
                                )
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    fun isPremium(): Boolean {
        // With premiumState false and isPremiumFlag true, this returns true unless
        // isPremiumOverride is true, in which case it returns false.
        return (premiumState.value ?: false) || (!isPremiumOverride && isPremiumFlag)
    }
}
