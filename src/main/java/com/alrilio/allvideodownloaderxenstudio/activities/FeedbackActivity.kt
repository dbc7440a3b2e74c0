/*
 * Feedback screen where the user picks images from the system photo picker, and those images are
 * added to the screen's list adapter. The picker launcher is registered in onCreate, and the add
 * button can only launch it after onCreate has run. After each pick, the placeholder group is
 * shown only while the list is empty.
 */
package com.alrilio.allvideodownloaderxenstudio.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.U_2
import app.activity.listeners.FeedbackClickListener
import app.activity.listeners.FeedbackViewFactory
import app.binding.ActivityFeedbackBinding
import app.downloads.HomeAdapter
import app.network.CallbackHolder
import app.ui.setContentViewWithInsets
import com.bumptech.glide.Glide
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity

/**
 * Feedback screen. Submit sends it by e-mail (FeedbackClickListener) and back closes it; picked
 * images live only in the adapter.
 */
class FeedbackActivity : BaseActivity() {

    lateinit var pickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Built on first access in onCreate; the cast throws if the factory returns another binding
     * type.
     */
    val binding: ActivityFeedbackBinding by lazy { FeedbackViewFactory(this, 1)() as ActivityFeedbackBinding }

    var adapter: HomeAdapter? = null

    /**
     * The Glide request manager is created once, when the adapter is built in onCreate.
     */
    private val glideLazy = lazy {
        Glide.with(this@FeedbackActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithInsets(binding)

        // The adapter must be set before any picker result arrives, because the result handler
        // reads itemCount with !!.
        adapter = HomeAdapter(CallbackHolder(value = this), glideLazy.value)

        binding.submitButton.setOnClickListener(FeedbackClickListener(this, 1))

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.recyclerView.adapter = adapter
        binding.addButton.setOnClickListener {
            pickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
            )
        }

        // Results come back as a list. With fewer than 10 images, every non-null URI is added; at
        // 10 or more, only the last one is. For example, with 10 images already present, picking 3
        // adds just the third, giving 11. A null currentList leaves the placeholder hidden.
        pickerLauncher =
            registerForActivityResult(
                U_2(1),
            ) { uris: List<Uri> ->

                if (adapter?.itemCount!! >= 10) {
                    // Replay with taking last image
                    val latestUri = uris.lastOrNull()
                    latestUri?.let {
                        adapter?.addImage(latestUri)
                    }
                } else {
                    uris.filterNotNull().forEach { uri ->
                        adapter?.addImage(uri)
                    }
                }

                // Hide placeholder when images are added
                binding.placeholderGroup.isVisible =
                    adapter?.currentList?.isEmpty() ?: false
            }
    }
}
