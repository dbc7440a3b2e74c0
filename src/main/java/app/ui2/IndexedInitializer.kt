/*
 * Acts as a lazy initializer whose result depends on index. Indices 0, 21 and 25, and any value
 * below 0 or above 28, return the DownloadStore from global Koin. Indices 1 through 16 return Unit
 * directly. The remaining indices read a static member first and then return Unit.
 */
package app.ui2

import app.download.store.DownloadStore
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity
import org.koin.core.context.GlobalContext

class IndexedInitializer(@JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            17, 18 -> {
                LanguageActivity.firstNativeAd
                Unit
            }

            0 -> downloadStore()
            in 1..16 -> Unit
            19, 20 -> {
                PinRecoveryActivity.FLAG_NONE
                Unit
            }

            21 -> {
                PinRecoveryActivity.FLAG_NONE
                downloadStore()
            }

            22, 23 -> {
                PinRecoveryActivity.FLAG_NONE
                Unit
            }

            24 -> {
                PinSettingFormActivity.initialCode
                Unit
            }

            25 -> {
                PinSettingFormActivity.initialCode
                downloadStore()
            }

            26, 27, 28 -> {
                PinSettingFormActivity.initialCode
                Unit
            }

            else -> downloadStore()
        }

    /**
     * Throws IllegalStateException when Koin has not been started; koin.get throws if no
     * DownloadStore definition exists.
     */
    private fun downloadStore(): DownloadStore {
        val koin =
            GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
        return koin.get<DownloadStore>()
    }
}
