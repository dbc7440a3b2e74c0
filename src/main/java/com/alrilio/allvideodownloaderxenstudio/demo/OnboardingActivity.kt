/*
 * Shows a three-page onboarding flow of raw animation resources in a ViewPager2, with tabs
 * attached through a TabLayoutMediator. The only button is next, which advances one page at a
 * time. On the last page, a launch from settings simply closes the screen. Any other launch
 * records ONBOARDING_SHOWN in the StatusSaverPref preferences and opens MainActivity before
 * finishing.
 */
package com.alrilio.allvideodownloaderxenstudio.demo

import app.binding.OnboardingBinding

import app.demo.ui.CallbackDispatcher as DemoBindingFactory
import app.demo.ui.DemoPageChangeListener
import tutorial.TabSelectedListener
import app.demo.ui.VideoListAdapter

import app.dispatch.CallbackDispatcher

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat

import com.google.android.material.tabs.TabLayoutMediator
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity

class OnboardingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate. onClick force-unwraps it, which holds because clicks can arrive only
     * after onCreate has run.
     */
    var onboardingActivity: OnboardingActivity? = null

    val onboardingBinding = lazy(DemoBindingFactory(this, 1))

    /**
     * The pages' animations, one for each action text. Its size sets the last page. With N pages,
     * nextButton finishes on index N - 1.
     */
    val pages = arrayListOf(R.raw.onboarding_page_1, R.raw.onboarding_page_2, R.raw.onboarding_page_3)

    fun getBinding(): OnboardingBinding = onboardingBinding.value as OnboardingBinding

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.nextButton -> {
                if (getBinding().pager.currentItem != pages.size - 1) {
                    getBinding().pager.currentItem = getBinding().pager.currentItem + 1
                } else if (getBinding().pager.currentItem == pages.size - 1) {

                    // A launch from settings finishes without writing the flag or starting
                    // MainActivity, so replaying onboarding leaves the stored state unchanged.
                    if (intent.getBooleanExtra("fromSettings", false)) {
                        finish()
                        return
                    }else{
                        // The flag is written before MainActivity starts, so the flag is already
                        // recorded when MainActivity opens.
                        onboardingActivity!!.getSharedPreferences("StatusSaverPref", MODE_PRIVATE).edit().putBoolean("ONBOARDING_SHOWN", true).apply()
                        startActivity(Intent(onboardingActivity!!, MainActivity::class.java))
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(getBinding().rootLayout)
        // Must follow setContentView, because root_container_id is looked up in the layout that
        // call sets.
        findViewById<View>(R.id.root_container_id).apply { ViewCompat.setOnApplyWindowInsetsListener(this, CallbackDispatcher(25)) }
        onboardingActivity = this

        val binding = getBinding()
        val demoViewPager = binding.pager

        binding.nextButton.setOnClickListener(this)

        // The adapter uses pages directly, so the page count and the last index in onClick come
        // from the same list.
        demoViewPager.adapter = VideoListAdapter(pages)
        demoViewPager.registerOnPageChangeCallback(DemoPageChangeListener(this@OnboardingActivity, binding, 2))
        demoViewPager.setPageTransformer(CallbackDispatcher(26))

        val maxWidthTabNameLength = pages.size
        val tabLayout = getBinding().tabs

        TabLayoutMediator(tabLayout, getBinding().pager, CallbackDispatcher(27)).attach()
        tabLayout.addOnTabSelectedListener(TabSelectedListener(2))
    }

    companion object {
        /** The pager opens on the first page. */
        const val INITIAL_PAGE_INDEX = 0
    }
}
