/*
 * Shows a three-page how-to-download tutorial whose first image and title depend on the
 * open_option extra, while the second and third images are the same for every site. onCreate picks
 * the page list, wires the back and next buttons, and connects the ViewPager2, the page-change
 * listener and the tabs. The next button advances one page at a time and finishes the screen on
 * the last image.
 */
package com.alrilio.allvideodownloaderxenstudio.demo

import app.binding.InstaDemoBinding

import app.demo.ui.CallbackDispatcher as DemoBindingFactory
import app.demo.ui.DemoPageChangeListener
import tutorial.TabSelectedListener
import app.demo.ui.TutorialImageAdapter

import android.os.Bundle
import android.view.View

import app.dispatch.CallbackDispatcher

import com.google.android.material.tabs.TabLayoutMediator
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity

class InstaDemoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set to this at the start of onCreate. The when branches force-unwrap it, so that assignment
     * must stay ahead of them.
     */
    var instaDemoActivity: InstaDemoActivity? = null
    val instaDemoBinding = lazy(DemoBindingFactory(this, 0))
    /**
     * Every branch of the when in onCreate replaces this list, so the values set in init never
     * reach the adapter.
     */
    var layoutList = ArrayList<Int>()
    var pageTitle = ""

    init {
        layoutList = arrayListOf(
            R.drawable.insta_demo_layout_1,
            R.drawable.insta_demo_layout_2,
            R.drawable.insta_demo_layout_3
        )
    }

    companion object {
        /** The pager opens on the first page. */
        const val INITIAL_PAGE_INDEX = 0
    }

    fun getBinding(): InstaDemoBinding = instaDemoBinding.value as InstaDemoBinding

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.backButton -> finish()
            R.id.nextButton -> {
                // Unlike DemoActivity, there is no extra closing page: the screen finishes on
                // index size - 1. With three images the pages go 0→1→2, and the next tap finishes.
                if (getBinding().pager.currentItem != layoutList.size - 1) {
                    getBinding().pager.currentItem = getBinding().pager.currentItem + 1
                } else if (getBinding().pager.currentItem == layoutList.size - 1) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().rootLayout)
        instaDemoActivity = this

        val binding = getBinding()

        val backButton = binding.backButton
        val demoViewPager = binding.pager

        backButton.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)

        val openMode = intent.getStringExtra("open_option")

        // The first page and the title depend on the site the demo was opened for.
        when(openMode) {
            "INSTA_OPEN" -> {
                layoutList = arrayListOf(
                    R.drawable.insta_demo_layout_1,
                    R.drawable.insta_demo_layout_2,
                    R.drawable.insta_demo_layout_3
                )
                pageTitle = instaDemoActivity!!.resources.getString(R.string.how_to_download_from_insta)
            }
            "DAILYMOTION_OPEN" -> {
                layoutList = arrayListOf(
                    R.drawable.dailymotion_demo_layout_1,
                    R.drawable.insta_demo_layout_2,
                    R.drawable.insta_demo_layout_3
                )
                pageTitle = instaDemoActivity!!.resources.getString(R.string.how_to_download_from_dailymotion)
            }
            else -> {
                layoutList = arrayListOf(
                    R.drawable.tiktok_demo_layout_1,
                    R.drawable.insta_demo_layout_2,
                    R.drawable.insta_demo_layout_3
                )
                pageTitle = instaDemoActivity!!.resources.getString(R.string.how_to_download_from_tiktok)
            }
        }

        // instaDemoActivity is already non-null here, so the let always yields an adapter.
        demoViewPager.adapter = instaDemoActivity?.let { TutorialImageAdapter(layoutList, it) }
        demoViewPager.registerOnPageChangeCallback(DemoPageChangeListener(this@InstaDemoActivity, binding, 1))
        demoViewPager.setPageTransformer(CallbackDispatcher(23))
        val maxWidthTabNameLength = layoutList.size

        val tabLayout = binding.tabs
        TabLayoutMediator(tabLayout, binding.pager, CallbackDispatcher(24) ).attach()
        tabLayout.addOnTabSelectedListener(TabSelectedListener(1))
    }
}
