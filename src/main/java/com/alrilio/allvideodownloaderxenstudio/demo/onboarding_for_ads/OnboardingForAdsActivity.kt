/*
 * Hosts a pager of three fragments (a remote-config page and two shimmer pages) and steps through
 * them with goToNextPage. Paging can be halted through the public navigationEnabled flag. From the
 * last page, a launch flagged fromSettings just closes. Any other launch records ONBOARDING_SHOWN
 * in shared preferences and opens MainActivity. onDestroy releases the native ads held in
 * OnboardingActivity's companion.
 */
package com.alrilio.allvideodownloaderxenstudio.demo.onboarding_for_ads

import app.binding.OnboardingForAdsBinding
import app.onboarding2.OnboardingPagerAdapter
import app.onboarding2.PageChangeDispatcher
import app.onboarding2.RemoteConfigFragment
import app.onboarding2.ShimmerLoadingFragment
import app.onboarding2.ShimmerSkeletonFragment
import app.ui.setContentViewWithInsets
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.d_2
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import java.util.ArrayList

class OnboardingForAdsActivity : BaseActivity() {

    /**
     * Set to this in onCreate; goToNextPage dereferences it with !!, so calling that before
     * onCreate throws NullPointerException.
     */
    private var hostActivity: OnboardingForAdsActivity? = null
    private val binding = lazy { OnboardingForAdsBinding.inflate(layoutInflater) }
    private val pages = ArrayList<Fragment>()
    /**
     * While false, goToNextPage returns at once and the pager stays where it is.
     */
    var navigationEnabled: Boolean = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithInsets(binding.value)
        hostActivity = this

        pages.add(RemoteConfigFragment())
        pages.add(ShimmerLoadingFragment())
        pages.add(ShimmerSkeletonFragment())

        val onboardingForAdsPagerAdapter = OnboardingPagerAdapter(this, pages)

        binding.value.pager.adapter = onboardingForAdsPagerAdapter

        binding.value.pager.registerOnPageChangeCallback(PageChangeDispatcher(this, 0))
        try {
            if (!isDestroyed && !isFinishing) {
                // Hides only the navigation bar, with sticky immersive mode; the status bar stays
                // visible.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            } else {
                Log.i("logs", "hideNavigationBar: Activity destroyed or finishing")
            }
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
    }

    fun goToNextPage() {
        if (!navigationEnabled) return

        // With three pages the last index is 2.
        if (binding.value.pager.currentItem == pages.size - 1) {
            // Returns before the preference write, so a run opened from settings neither changes
            // ONBOARDING_SHOWN nor starts MainActivity.
            if (intent.getBooleanExtra("fromSettings", false)) {
                finish()
                return
            }

            // apply() saves the flag asynchronously; the activity finishes without waiting for the
            // write.
            hostActivity!!.getSharedPreferences("StatusSaverPref", MODE_PRIVATE).edit().putBoolean("ONBOARDING_SHOWN", true).apply()

            val intent = Intent(hostActivity!!, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // Jumps one page at once, with no delay, unlike OnboardingActivity.
            binding.value.pager.currentItem = binding.value.pager.currentItem + 1
        }
    }

    public override fun onResume() {
        super.onResume()

        Log.d("OnLifecycleEvent", "onResumeActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs under the same tag as OnboardingActivity's onDestroy.
        d_2.Y(this, "OnboardingActivity_onDestroy")
        OnboardingActivity.firstSlideAd?.destroy()
        OnboardingActivity.firstSlideAd = null
        OnboardingActivity.secondSlideAd?.destroy()
        OnboardingActivity.secondSlideAd = null
        OnboardingActivity.thirdSlideAd?.destroy()
        OnboardingActivity.thirdSlideAd = null
        OnboardingActivity.fourthSlideAd?.destroy()
        OnboardingActivity.fourthSlideAd = null
        OnboardingActivity.fifthSlideAd?.destroy()
        OnboardingActivity.fifthSlideAd = null
    }


    companion object {
        const val initialPage = 0
    }
}
