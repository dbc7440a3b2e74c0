package app.ads3

import android.app.Service
import android.content.Context
import app.network.ViewComponentImpl
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.internal.Preconditions
import app.adconfig.ADS_SDK_INITIALIZE
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation

/**
 * Carries the splash's consent information to the consent callbacks, and starts the ads SDK.
 * Kind 27 is Hilt's service-component builder, which ApplicationComponent hands out.
 */
class AdHostAdapter private constructor(private val consent: ConsentInformation?, private val kind: Int) : ServiceComponentBuilder {
    constructor(consentInformation: ConsentInformation) : this(consentInformation, 0)
    constructor(kind: Int, unused: Boolean) : this(null, kind)

    val consentInformation: ConsentInformation get() = consent!!
    private var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
        this.service = Preconditions.checkNotNull(service)
        return this
    }

    override fun build(): ServiceComponent {
        checkNotNull(service) { Service::class.java.canonicalName + " must be set" }
        return ViewComponentImpl()
    }

    companion object {
        /** Starts Mobile Ads, then records that the SDK is ready and runs [onComplete]. */
        @JvmStatic
        fun initializeAds(context: Context, onComplete: Function0<Unit>) {
            MobileAds.initialize(context) {
                ADS_SDK_INITIALIZE.set(true)
                onComplete.invoke()
            }
        }
    }
}
