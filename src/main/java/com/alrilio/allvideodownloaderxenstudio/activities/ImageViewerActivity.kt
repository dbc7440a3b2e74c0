/*
 * Shows one image passed in the Intent: the "uri" extra is loaded into the image view with Glide,
 * and the "path" extra decides whether the delete button is visible. Back and the back button
 * finish the screen. Share sends the URI to a chooser with read permission granted, and more opens
 * a dialog built through an O0_2 holder.
 */
package com.alrilio.allvideodownloaderxenstudio.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.O0_2
import app.activity.listeners.ImageViewerViewFactory
import app.binding.ActivityImageViewerBinding
import app.dialog.DialogDismissClickListener
import app.network.AppUtils
import app.ui.setContentViewWithInsets
import com.bumptech.glide.Glide
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import java.io.File

class ImageViewerActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated on first use in onCreate through setContentViewWithInsets.
     */
    private val binding by lazy { ActivityImageViewerBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate; the click handlers use it with !!, so it must be set before any click.
     */
    var currentActivity: ImageViewerActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithInsets(binding)
        currentActivity = this

        binding.btnBack.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnMore.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)

        Uri.parse(intent.getStringExtra("uri"))

        // Load image into ImageView using Glide
        Glide.with(currentActivity!!).load(intent.getStringExtra("uri")).into(binding.imageView)

        // Check file existence and writability
        val filePath = intent.getStringExtra("path")
        // The delete button shows only when "path" names a file that both exists and is writable.
        // A missing extra hides it.
        if (filePath != null) {
            val file = File(filePath)
            binding.btnDelete.visibility =
                if (file.exists() && file.canWrite()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            binding.btnDelete.visibility = View.GONE
        }

        this.onBackPressedDispatcher.addCallback(this, backCallback)

        // Log activity open event
        AppUtils.logFirebaseEvent(
            "Activity_open_key",
            "Activity_open_value",
            "Activity_open_event${AppUtils.getActivityTag(this)}",
        )
    }

    /**
     * Initialized when the activity is constructed, so it already exists when onCreate registers
     * it, even though it is declared below.
     */
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    /**
     * Dispatches by view id; a null view throws because of the !! check.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.btn_back) {
            // Goes through the dispatcher so the registered backCallback decides what happens.
            onBackPressedDispatcher.onBackPressed()
        } else if (v.id == R.id.btn_delete) {
        } else if (v.id == R.id.btn_share) {
            val context: Context = currentActivity!!
            val uri = Uri.parse(intent.getStringExtra("uri"))
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // The MIME type comes from the content resolver and can be null for URIs it cannot
            // resolve. The read grant lets the receiving app open the stream.
            shareIntent.type = context.contentResolver.getType(uri)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(shareIntent, "Share file via"))
        } else if (v.id == R.id.btn_more) {
            // Show exit dialog
            val context = currentActivity!!
            // A new holder is created on every tap. The dialog inside it is set up only when the
            // holder has none yet.
            val exitDialog = O0_2(context, ImageViewerViewFactory(this, 0))
            if (exitDialog.b as Dialog? == null) {
                exitDialog.b = Dialog(context, 2132082985)
                val view = LayoutInflater.from(context).inflate(2131558501, null)
                (exitDialog.b as Dialog?)?.setCancelable(false)
                (exitDialog.b as Dialog?)?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                (exitDialog.b as Dialog?)?.setContentView(view)
                exitDialog.e = view.findViewById<TextView>(2131363173)
                exitDialog.f = view.findViewById<TextView>(2131363104)
                (exitDialog.e as TextView?)?.setOnClickListener(DialogDismissClickListener(exitDialog, 0))
                (exitDialog.f as TextView?)?.setOnClickListener(DialogDismissClickListener(exitDialog, 1))
            }
            (exitDialog.b as Dialog?)?.show()
        }
    }
}
