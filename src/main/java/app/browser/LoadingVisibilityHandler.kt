/*
 * Activity callback that either shows or hides the owner's loading overlay directly, or launches
 * the owner's loadingUiCoroutine with the same flag on the main dispatcher inside the owner's
 * lifecycleScope.
 */
package app.browser

import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.network.DownloadUtils
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The argument order picks the action: (visible, owner) toggles the loading view,
// (owner, visible) starts LoadingStateCoroutine on the main thread.
class LoadingVisibilityHandler private constructor(
    private val kind: Int,
    private val owner: GeneralWebView,
    private val visible: Boolean
) : (Activity) -> Unit {

    constructor(owner: GeneralWebView, visible: Boolean) : this(1, owner, visible)

    constructor(visible: Boolean, owner: GeneralWebView) : this(0, owner, visible)

    override fun invoke(activity: Activity) {
        // Showing makes contentLayout visible and starts the Lottie animation. Hiding reverses
        // both, cancelling the animation so it does not keep running behind a hidden view.
        if (kind == 0) {
            if (visible) {
                Log.d("Show_bottom_sheet", "show_clLoading: $visible")
                DownloadUtils.showButton(owner.binding!!.contentLayout)
                (owner.binding!!.lottieView as LottieAnimationView).playAnimation()
            } else {
                Log.d("Show_bottom_sheet", "show_clLoading: $visible")
                DownloadUtils.hideButton(owner.binding!!.contentLayout)
                (owner.binding!!.lottieView as LottieAnimationView).cancelAnimation()
            }
        } else {
            // Because the coroutine is launched in lifecycleScope, it is cancelled when the
            // owner's lifecycle is destroyed.
            owner.lifecycleScope.launch(Dispatchers.Main) {
                owner.loadingUiCoroutine(visible)
            }
        }
    }
}
