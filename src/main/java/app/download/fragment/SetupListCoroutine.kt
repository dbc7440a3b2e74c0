/*
 * Fills the download fragment's views from its urls list. The first entry supplies the thumbnail,
 * size, title, pendingLabel and videoInfo, and the whole list goes into a new adapter. Click
 * listeners are attached to several views, and the duration is fetched on a separate IO coroutine.
 * FinishSetupCoroutine runs last, on the main dispatcher. The fragment's binding must be set and
 * urls must hold at least one entry, since index 0 is read without a size check.
 */
package app.download.fragment

import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.ui.VideoListAdapter as DownloadListAdapter
import app.network.DownloadUtils
import app.network.RecyclerTouchHandler
import app.ui.ToggleAction
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.alrilio.allvideodownloaderxenstudio.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SetupListCoroutine(fragment: DownloadFragment2) {


    Log.d("showLoading8456", "lifecycleScope: ")

    val a = fragment
    val mInterstitialAd2 = a.binding!!
    val button2 = a.urls

    Log.d("showLoading8", "onViewCreated: " + button2.size)
    Log.d("showLoading8456", "setListDataLinks: " + button2.size)
    val imageView = a.binding!!

    imageView.imageView.setOnClickListener(FragmentClickListener(a, 0))

    val button: Context? = a.mContext

    if (button != null) {
        // The thumbnail is skipped when mContext is null.
        Glide.with(button).load(button2[0]?.thumb).override(200, 200)?.placeholder(R.drawable.bg_gradient_delete)?.into(
            mInterstitialAd2.thumbnailView as ShapeableImageView
        )
    }

    // Select the first video when none is selected yet.
    if (!button2.any { it.selectedVideo }) {
        button2[0]?.selectedVideo = true
    }

    val button1 = mInterstitialAd2.webView as TextView
    val edit = button1

    // A null videoSize sets the size text to null.
    val jsonString = button2[0]?.videoSize?.let { DownloadUtils.humanReadableByteCount(it.toLong()) }
    edit.text = jsonString

    val modifiedContent = mInterstitialAd2.titleText as TextView

    modifiedContent.text = button2[0]?.videoName

    val source = button2[0]?.videoLink

    // Launched in its own scope, the duration fetch runs alongside the rest of this setup, and
    // nothing here waits for it.
    CoroutineScope(Dispatchers.IO).launch {
        FetchVideoLinkCoroutine(source, a)
    }
    val metadataRetriever = button2[0]
    a.pendingLabel = metadataRetriever?.videoLink
    a.videoInfo = button2[0]

    Log.d("showLoading8456", "getVideoDuration: ")
    val vh = Ref.ObjectRef<DownloadListAdapter?>()
    val button3 = a.mContext

    // No context means no adapter, so the list stays empty and the item loop below is skipped.
    vh.element = button3?.let { DownloadListAdapter(it, OpenSettingsAction(a, 1)) }
    mInterstitialAd2.listView.layoutManager = LinearLayoutManager(
        a.mContext, 1, false
    )
    mInterstitialAd2.listView.adapter = vh.element

    mInterstitialAd2.emptyView.setOnClickListener(FragmentClickListener(a, 1))

    mInterstitialAd2.closeView.setOnClickListener(FragmentClickListener(a, 2))
    mInterstitialAd2.contentView.setOnClickListener(FragmentClickListener(a, 3))

    val adapter = vh.element
    if (adapter != null) {
        val items = adapter.items
        try {


            Log.d("showLoading8456", "setListDataLinksRcv: $button2")
            // onItemAdded fires once per copied item, so three urls give three calls, followed by
            // one full refresh. A failure here is printed and setup continues.
            items.clear()
            items.addAll(button2)
            items.forEach {
                Log.d("showLoading8", "setListDataLinks: " + it.videoLink)
                adapter.onItemAdded.invoke()
            }
            adapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The touch handler shares the adapter holder vh with ToggleAction.
    mInterstitialAd2.listView.addOnItemTouchListener(
        RecyclerTouchHandler(
            a.activity,
            mInterstitialAd2.listView,
            ToggleAction(16, a, vh)
        )
    )

    withContext(Dispatchers.Main) {

        FinishSetupCoroutine(a)
    }


}
