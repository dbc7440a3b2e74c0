package app.demo.ui

import androidx.lifecycle.lifecycleScope
import billing.ProductCatalog
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Waits 450 ms, then cancels and relaunches the activity's ad loading job when its flags allow it. */
class ActivityRefreshCoroutine(val activity: DemoActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The wait comes before both checks, so flag changes made during the 450 ms are honoured.
        delay(450L)
        if (ProductCatalog.isPremium()) return
        val target = activity
        if (target.resumedBefore) {
            // The old job is cancelled before its replacement is stored, so only the newest launch
            // stays referenced.
            target.adLoadJob?.cancel(null)
            target.adLoadJob = target.lifecycleScope.launch(block = ActivityUpdateCoroutine(target, true))
        }
    }
}
