/*
 * Saves a non-null premium flag through inAppPurchaseHelper; a null flag is ignored.
 */
package app.network

import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

internal suspend fun AppClass.savePremiumStatus(isPremium: Boolean?) {
    isPremium?.let { inAppPurchaseHelper.savePremiumStatus(it) }
}
