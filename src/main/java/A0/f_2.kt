package A0

import android.content.Context
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import java.io.File

// Lottie's network cache folder, under the context's cache directory; b is the context.
class f_2(@JvmField val b: Context) : LottieNetworkCacheProvider {
    override fun getCacheDir(): File = File(b.cacheDir, "lottie_network_cache")
}
