/*
 * Suspends, collecting the helper's premium-status flow until that flow completes.
 */
package app.network

import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

internal suspend fun AppClass.collectPurchaseData() =
    inAppPurchaseHelper.getPremiumStatus().collect { it == true }
