/*
 * Collects stateless helpers for network checks, placing finished files in a public
 * VideoDownloader folder, clipboard and share intents, size and duration text, and fragment
 * navigation. Finished downloads are renamed in place by renameAndScanFile or copied out by
 * moveFileToDownloads. getDownloadFile picks the target folder by API level from the stored
 * "downloadLocation" preference, through the two getDownloadDirectory variants. Byte counts shown
 * to the user go through humanReadableByteCount, which getFileSize and the Long.formatSize
 * extension both reuse. The only shared state is the OkHttp client and the tag constants; the
 * methods otherwise keep nothing between calls.
 */
package app.network

import app.downloads.DateHeaderItem
import app.downloads.LinkItem
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.alrilio.allvideodownloaderxenstudio.models.enums.DownloadStatus
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import app.download.store.DownloadStore
import com.liulishuo.okdownload.DownloadTask

object DownloadUtils {

    // Fragment tags of the main screen's bottom-bar pages, as MainActivity opens them.
    const val HOME_TAG = "Home"
    const val DOWNLOAD_TAG = "Download"
    const val SETTING_TAG = "Settings"
    const val SHORT_TAG = "Info"
    const val FILE_TAG = "File"

    /**
     * Built once with redirect following on, so every caller shares one OkHttp client and its
     * connection pool instead of each building its own.
     */
    @JvmField val client: OkHttpClient = OkHttpClient.Builder().followRedirects(true).build()

    /**
     * Treats uri as a package name. getPackageInfo succeeds for an installed package and throws
     * NameNotFoundException otherwise, which is turned into false; any other exception is not
     * caught and reaches the caller.
     */
    fun isPackageInstalled(context: Activity,uri: String): Boolean {
        val pm = context.packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Walks the running services reported by ActivityManager, with Int.MAX_VALUE asking for no
     * cap, and compares each component's class name with DownloadManagerService's fully qualified
     * name.
     */
    fun isServiceRunning(context: Context): Boolean {
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (DownloadManagerService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Checks whether the device is currently connected to the Internet.
     * Supports WiFi, Mobile Data, and Ethernet.
     */
    fun isNetworkAvailable(activity: Context): Boolean {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A missing active network or missing capabilities both short-circuit to false before any
        // transport is checked.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only Wi-Fi, cellular and Ethernet count, so a network reporting only some other
        // transport, such as Bluetooth, gives false. A matching transport shows that a link of
        // that kind is up, not that a server answers.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    fun isYoutubeUrl(url: String): Boolean {
        // Regular expression matching youtube.com and youtu.be URLs
        val regex = "(https?://)?(www\\.)?(youtube\\.com|youtu\\.be)/.*(?:[?&].*)?"
        val pattern = Regex(regex)

        val isYt = pattern.containsMatchIn(url)
        return isYt
    }

    fun getFaviconResId(url: String): Int {
            val faviconUrl2 = AppUtils.getFaviconUrl(url)
        Log.d(
            "Shortcutdetails",
            "faviconUrl2: "
        )
            val faviconUrl = faviconUrl2?.let { AppUtils.resolveRedirect(it) } ?: run {
                val host = try {
                    URI(url).host
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                "https://$host/favicon.ico"
            }

            // The first matching branch wins. For example, a favicon URL containing both
            // "google.com" and "imdb.com" returns the google.com icon, because that branch comes
            // first.
            return when {
                faviconUrl.lowercase().contains("facebook.com") or
                        faviconUrl.lowercase().contains("facebook.com") or
                        faviconUrl.lowercase().contains("facebook.com") or
                        faviconUrl.lowercase().contains("fbcdn.net")
                -> R.drawable.ic_facebook

                faviconUrl.lowercase().contains("instagram.com") -> R.drawable.ic_instagram
                faviconUrl.lowercase().contains("threads.com") -> R.drawable.threads_svgrepo_com
                faviconUrl.lowercase().contains("pinterest.com") -> R.drawable.ic_pinterest4
                faviconUrl.lowercase().contains("dailymotion.com")
                        or faviconUrl.lowercase().contains("dai.ly")

                -> R.drawable.svg
                faviconUrl.lowercase().contains("tiktok.com") -> R.drawable.ic_tiktok
                faviconUrl.lowercase().contains("fandom.com") -> R.drawable.pea_lang
                faviconUrl.lowercase().contains("9gag.com") -> R.drawable.pevc_lang
                faviconUrl.lowercase().contains("google.com") -> R.drawable.pea_icon
                faviconUrl.lowercase().contains("imdb.com") -> R.drawable.imdb_icon
                else -> R.drawable.sheild_popular
            }


    }

      /**
       * Publishes a finished temp file under Downloads/VideoDownloader, then calls fileMoved.
       * moveInner runs synchronously on the caller's thread, so the whole copy happens before the
       * callback. fileMoved also runs when moveInner returned early or caught an error, so the
       * callback alone does not signal success.
       */
      fun moveFileToDownloads(tempFile: File, fileMoved : ()-> Unit) {
        fun moveInner(tempFile: File) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the MediaStore display name is the base name with any "_newFile"
                // marker dropped, so "clip_newFile.mp4" becomes "clip". The name carries no
                // extension; the MIME type is stored alongside it.
                var mergedFileName: String? = tempFile.nameWithoutExtension
                if (mergedFileName?.contains("_newFile") == true) {
                    mergedFileName = tempFile.nameWithoutExtension.replace("_newFile", "")
                }
                val resolver = AppClass.appContext?.contentResolver
                val mimeType = getMimeType(tempFile)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

                if (!tempFile.exists()) {
                    Log.e("moveFileToDownloads", "Source file does not exist: ${tempFile.absolutePath}")
                    return
                }

                val uri = when {
                    mimeType.startsWith("video") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    mimeType.startsWith("audio") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    mimeType.startsWith("image") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Files.getContentUri("external")
                }

                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, mergedFileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/VideoDownloader")
                    // IS_PENDING = 1 keeps the new row hidden from other apps while its bytes are
                    // written. It is reset to 0 below only after the copy completes.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }

                // insert returns null when the provider refuses the row. resolver is also null
                // when AppClass has no app context. In either case nothing is copied and the temp
                // file is kept.
                val fileUri = resolver?.insert(MediaStore.Files.getContentUri("external"), contentValues)

                if (fileUri == null) {
                    Log.e("moveFileToDownloads", "Failed to insert into MediaStore.")
                    return
                }

                try {
                    // Streams the temp file into the new content URI. Both use blocks close their
                    // streams even when copyTo throws.
                    resolver?.openOutputStream(fileUri)?.use { os ->
                        FileInputStream(tempFile).use { input -> input.copyTo(os) }
                    }

                    // Clearing first makes the update touch only IS_PENDING. If the flag stayed at
                    // 1, the file would remain hidden.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver?.update(fileUri, contentValues, null, null)

                    // Delete temp file after success
                    tempFile.delete()
                    Log.d("moveFileToDownloads", "File moved successfully: ${tempFile.absolutePath}")

                } catch (e: Exception) {
                    // An error here leaves the temp file in place, since delete comes only after a
                    // successful copy and flag update.
                    Log.e("moveFileToDownloads", "Error moving file: ${e.message}")
                }
            } else {
                // Fallback below Android 10
                val fileName = tempFile.nameWithoutExtension
                val mimeType = getMimeType(tempFile)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "bin"

                val downloadsDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader")
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }

                val outputFile = File(downloadsDir, "$fileName.$extension")

                try {
                    // copyTo without overwrite throws FileAlreadyExistsException, an IOException,
                    // when outputFile already exists. That lands in the catch and the temp file is
                    // kept.
                    tempFile.copyTo(outputFile)
                    // Delete the temp file after successful copy
                    tempFile.delete()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        Log.d("Update_Notification1234", "movedFileToExternal: ${tempFile.exists()}")

        // The public VideoDownloader folder is created on every API level before moveInner runs.
        val finalDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader")
        if (!finalDir.exists()) {
            finalDir.mkdirs()
        }
        moveInner(tempFile)
        fileMoved.invoke()


    }

    /**
     * Returns the first clip item's text only when the primary clip is declared text/plain and
     * that text is non-empty. Every other case returns null, including a clip whose first item
     * carries only a URI or an intent.
     */
    fun getClipboardText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (clipboard.hasPrimaryClip()) {
            val description = clipboard.primaryClipDescription
            if (description != null && description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                val item = clipboard.primaryClip
                if (item != null && item.itemCount > 0) {
                    val text = item.getItemAt(0).text
                    return if (text.isNullOrEmpty()) {
                        Log.d("Clipboard", "Clipboard text is empty")
                        null
                    } else {
                        text.toString()
                    }
                }
                return null
            }
        }
        Log.d("Clipboard", "No text in clipboard")
        return null
    }


    // No-op
    fun logMessage(TAG: String, msg: String) {
    }


    /**
     * Gives a finished DownloadTask output its final name. It strips the "_adv_video_x" marker
     * from the base name and appends extension, which must include its own dot:
     * "video_adv_video_x.tmp" with ".mp4" becomes "video.mp4". It then asks the media scanner to
     * index the new path so gallery apps list it.
     */
    fun renameAndScanFile(context: Context, task: DownloadTask, extension: String, mimeType: String) {

        val output = task.file ?: return
        val parentPath = output.parent ?: return
        val name = output.nameWithoutExtension.replace("_adv_video_x", "") // Remove the temporary marker from the name
        val finalFile = File(parentPath, name + extension) // Combine file name and extension

        // Rename the file
        if (output.exists())
            // The target sits in the same parentPath, so this is a same-directory rename and never
            // a move across folders.
            output.renameTo(finalFile)

        // Notify MediaScanner about file change (Show in Gallery)
        MediaScannerConnection.scanFile(
            context.applicationContext,
            arrayOf("$parentPath/$name$extension"),
            arrayOf(mimeType), // Set MIME type
            null
        )

        GlobalScope.launch(Dispatchers.Main) {
        }
    }

    /**
     * Uppercases the first character in the default locale. An empty string makes substring(0, 1)
     * throw, and the catch returns the input unchanged.
     */
    fun capitalize(str: String): String {
        return try {
            str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
        } catch (e: Exception) {
            e.printStackTrace()
            str
        }
    }

    /**
     * Sends the link as EXTRA_TEXT with a fixed subject for apps such as mail that read it,
     * wrapped in a chooser titled with R.string.copy_link so the user picks the target app each
     * time.
     */
    fun shareLink(context: Context, link: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, link)
        sendIntent.putExtra(
            Intent.EXTRA_SUBJECT, context.resources.getString(
                R.string.txt_video_from
            )
        )
        val shareIntent = Intent.createChooser(
            sendIntent, context.resources.getString
                (R.string.copy_link)
        )
        context.startActivity(shareIntent)
    }

    /**
     * Same share flow as shareLink, with a different subject and a literal chooser title. Any
     * exception while building or starting the intent is printed rather than thrown.
     */
    fun shareText(activity: Activity, link: String) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                activity.getString(R.string.txt_share)
            )
            sendIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

            sendIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            sendIntent.putExtra(Intent.EXTRA_TEXT, link)
            val shareIntent = Intent.createChooser(sendIntent, "choose one")
            activity.startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Applies the same tests as getClipboardText but only reports whether they pass. In `itemCount
     * ?: 0 > 0` the elvis operator binds tighter than the comparison, so it reads as `(itemCount
     * ?: 0) > 0` and a null clip counts as zero items.
     */
    fun hasClipboardText(context: Context): Boolean {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Check if there is text in clipboard
        val hasText = clipboard.hasPrimaryClip() &&
                clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true &&
                clipboard.primaryClip?.itemCount ?: 0 > 0 &&
                !clipboard.primaryClip?.getItemAt(0)?.text.isNullOrEmpty()
        Log.d("clipboard.hasPrimaryClip()", "Text: ${clipboard.hasPrimaryClip()} - ${clipboard.primaryClipDescription?.hasMimeType(
            ClipDescription.MIMETYPE_TEXT_PLAIN)}")
        return hasText
    }

    /**
     * Uses the per-type NetworkInfo API and checks Wi-Fi before mobile, so a device with both
     * connected reports "wifi". getNetworkInfo returns null for an unsupported type, and the !!
     * then throws; the catch turns that into "". Callers therefore see "wifi", "mobileData",
     * "noNetwork" or "". A null ConnectivityManager gives "noNetwork".
     */
    fun getNetworkType(context: Activity): String {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            if (cm?.let { it.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!.state } == NetworkInfo.State.CONNECTED) {
                return "wifi"
            } else if (cm?.let { it.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!!.state } ==
                NetworkInfo.State.CONNECTED ) {
                return "mobileData"
            }
            return "noNetwork"
        } catch (e: Exception) {

            return ""
        }
    }

     /**
      * Integer division truncates, so 1,572,864 bytes shows "1 MB" and anything under 1024 bytes
      * shows "0 KB". The Int products up to 1024³ = 1,073,741,824 fit in Int and are compared with
      * the Long size directly.
      */
     fun getFileSizeText(file: File): String {
        val sizeInBytes = file.length()
        return if (sizeInBytes < 1024 * 1024) {
            "${sizeInBytes / 1024} KB"
        } else if (sizeInBytes < 1024 * 1024 * 1024) {
            "${sizeInBytes / (1024 * 1024)} MB"
        } else {
            "${sizeInBytes / (1024 * 1024 * 1024)} GB"
        }
    }


    /**
     * Stores text as a plain-text clip under the fixed label "label". If the service is missing,
     * the as? cast yields null and the ?. call does nothing.
     */
    fun copyToClipboard(context: Activity, text: CharSequence) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clipboard?.setPrimaryClip(clip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends str to the folder's absolute path by string concatenation, so str must start with a
     * separator. With folder "/x/VideoDownloader", "/a.mp4" gives "/x/VideoDownloader/a.mp4", but
     * "a.mp4" gives "/x/VideoDownloadera.mp4". Below Android 11 an empty preference means the
     * VideoDownloader folder at the storage root; from 11 on, Downloads/VideoDownloader.
     */
    fun getDownloadFile(str: String, tinyDB: DownloadStore): File {

        return File(
            (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                DownloadUtils.getDownloadDirectory(tinyDB.prefs.getString("downloadLocation", "") ?: "")
            else
                DownloadUtils.getDownloadDirectoryOrDefault(
                    tinyDB.prefs.getString(
                        "downloadLocation", ""
                    ) ?: ""
                )).absolutePath + str
        )
    }

    /**
     * Back to the home page: closes the fragments added over the main screen (the "loadWebView"
     * page among them) and shows the main pager's first page.
     */
    fun navigateHome(activity: Activity) {
        // Callers that are not a FragmentActivity return at once. Popping with a null name and
        // POP_BACK_STACK_INCLUSIVE clears the whole back stack. That pop runs asynchronously, so
        // the pager switch below acts on the fragments present before it finishes.
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        manager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        manager.fragments.filterIsInstance<com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment>()
            .firstOrNull()?.binding?.viewPager?.currentItem = 0
    }

    /**
     * Returns true only when no fragment with any of these tags is attached to the activity's own
     * fragment manager. Fragments under other tags, or in child fragment managers, are not seen.
     * The list must stay in step with the tags passed when these screens and sheets are shown, for
     * example through replaceFragment's fragmentTag.
     */
    fun isNoTabFragmentOpen(activity: FragmentActivity): Boolean {
        val fragmentTags = listOf(
            "loadBookmark", "loadHistory", "loadFeedback", "loadPopular", "loadYoutube",
            "loadPopularVideos", "loadWhatsapp", "loadSearch", "loadPrivate",
            "loadAddPrivate", "DialogBottomSheetMenu", "DialogBottomSheetFragment",
            "DialogBottomSheetFragmentFacebook", "DialogBottomSheetFragmentMultiple",
            "tabs_fragment",
            "onBoardingDownload_fragment",
            "onBoardingFb_fragment",
            "onBoardingGeneric_fragment",
            "onBoardingInsta_fragment",
            "onBoardingTwitter_fragment"
        )

        for (tag in fragmentTags) {
            if (activity.supportFragmentManager.findFragmentByTag(tag) != null) {
                return false // A fragment with this tag is open
            }
        }
        return true // No fragment is open
    }

    /**
     * Uri parsing does not validate, so malformed text usually yields a null host rather than
     * reaching the catch. An input such as "mailto:x" also has no host and gives null.
     */
    fun extractHost(url: String): String? {
        return try {
            val uri = url.toUri()
            uri.host
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Keeps only ASCII letters, digits, dot, underscore and hyphen, removes one trailing ".mp4"
     * (case-sensitive), then caps the result at 150 characters. "My Clip (1).mp4" becomes
     * "MyClip1.mp4" and then "MyClip1". Input with no allowed characters, such as "!!!", becomes
     * "default_filename".
     */
    fun sanitizeFileName(videoName: String): String {
        val maxFileNameLength = 150
        val allowedCharactersRegex = "[^a-zA-Z0-9._-]".toRegex()
        val ext: String = ".mp4"


        // Sanitize the video name by removing disallowed characters
        val sanitizedFileName = videoName.replace(allowedCharactersRegex, "").trim().removeSuffix(ext)

        // Limit the length of the file name (excluding the extension)
        val truncatedFileName = if (sanitizedFileName.length > maxFileNameLength) {
            sanitizedFileName.take(maxFileNameLength)
        } else {
            sanitizedFileName
        }

        // Return the final file name if it's not empty
        return if (truncatedFileName.isNotEmpty()) truncatedFileName else "default_filename"
    }

    /**
     * Replaces the fragment's arguments with a bundle holding webUrl under "url". It then adds the
     * fragment over the container without removing what is already there, and records the
     * transaction on the back stack so Back removes it. Pop animations are 0, so Back plays no
     * custom animation. A null layout adds nothing. Exceptions from setting arguments or
     * committing after state is saved are logged.
     */
    fun replaceFragment(
        appCompatActivity: AppCompatActivity,
        layout: FrameLayout?,
        fragment: Fragment,
        slideAnimation: Boolean,
        webUrl: String,
        fragmentTag: String
    ) {
        try {
            Log.e("fragmentTransition", "fragmentTransition   fragment $fragment ")


            val bundle = Bundle()
            bundle.putString("url", webUrl)
            fragment.arguments = bundle
            val beginTransaction = appCompatActivity.supportFragmentManager.beginTransaction()
            if (slideAnimation) {
                beginTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, 0, 0)
            } else {
                beginTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0)
            }

            if (layout != null) {
                beginTransaction.add(layout.getId(), fragment, fragmentTag)
                    .addToBackStack(fragment.toString())
                    .commit()
            }
        } catch (e: Exception) {
            Log.e("fragmentTransition", "fragmentTransition   Exception $e")
        }
    }

    /**
     * Draws from 1..9999 until a value is not in existingIds, so the result always lies in that
     * range. existingIds must leave at least one value free, or the loop never ends. Each contains
     * is a linear scan, so the loop slows as the list fills.
     */
    fun generateUniqueId(existingIds: ArrayList<Int>): Int {
        var id: Int
        do {
            id = (1..9999).random()
        } while (existingIds.contains(id))
        return id
    }

    /**
     * getDownloadFile uses this variant below Android 11; its default is the VideoDownloader
     * folder at the external storage root. The File is returned whatever mkdirs reports.
     */
    fun getDownloadDirectory(userSelectedPath: String): File {
        val downloadDir = if (userSelectedPath.isNotEmpty() && userSelectedPath != "") {
            // Use the user-specified path (convert String to File)
            File(userSelectedPath)
        } else {
            // Use default VideoDownloader folder in the external storage root
            val newFolderPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "VideoDownloader"
            File(newFolderPath)
        }

        // Create the directory if it doesn't exist
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }

        return downloadDir
    }

    /**
     * getDownloadFile uses this variant from Android 11; its default is the public
     * Downloads/VideoDownloader folder, the same one moveFileToDownloads writes to.
     */
    fun getDownloadDirectoryOrDefault(userSelectedPath: String): File {
        val downloadDir = if (userSelectedPath.isNotEmpty()  && userSelectedPath != "") {
            // Use the user-specified path (convert String to File)
            File(userSelectedPath)
        } else {
            // Use default public Downloads/VideoDownloader
            val defaultDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            File(defaultDownloadsDir, "VideoDownloader")
        }

        // Create the directory if it doesn't exist
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }

        return downloadDir
    }

    /**
     * Only isAudio, link, name, type, folderPath and id come from the caller. Every other
     * constructor argument is a fixed value, and the status is passed as
     * DownloadStatus.DOWNLOADING's string form.
     */
    fun createVideoDownloadItem(
        isAudio: Boolean,
        link: String,
        name: String,
        type: String,
        folderPath: String,
        id: Int
    ): VideoDownloadItems {
        return VideoDownloadItems(
            null,
            id,
            50L,
            100L,
            type,
            DownloadStatus.DOWNLOADING.toString(),
            500L,
            2,
            1,
            "Extra info",
            link,
            name,
            folderPath,
            "https://example.com/thumbnail.jpg",  // example thumbnail
            isAudio
        )
    }

    /**
     * Runs on the IO dispatcher, reads the whole response body as text and parses it as a Long:
     * "1048576" gives 1048576, while any other body, even one with a trailing newline, gives null.
     * Errors are not caught; inputStream throws for HTTP error statuses, so the exception reaches
     * the caller.
     */
    suspend fun fetchContent(url: URL, connTimeout: Int, readTimeout: Int): Long? {
        return withContext(Dispatchers.IO) {

                val conn = (url.openConnection() as HttpURLConnection).apply {
                    connectTimeout = connTimeout
                    this.readTimeout = readTimeout
                    requestMethod = "GET"
                    connect()
                }

                return@withContext conn.inputStream.bufferedReader().use { it.readText() }.toLongOrNull()
        }
    }


    /**
     * Same request as fetchContent, with a single timeout for both connect and read, defaulting to
     * 5000 ms. URL(urlString) throws MalformedURLException for text without a known protocol.
     */
    suspend fun fetchTextWithTimeout(urlString: String, timeoutMs: Int = 5000): Long? =
        withContext(Dispatchers.IO) {
            val url = URL(urlString)
            val conn = (url.openConnection() as HttpURLConnection).apply {
                connectTimeout = timeoutMs
                readTimeout = timeoutMs
                requestMethod = "GET"
                connect()
            }
            return@withContext conn.inputStream.bufferedReader().use { it.readText() }.toLongOrNull()
        }

    /**
     * Guesses from the file name's extension only, never from the file's content. Unknown or
     * missing extensions give "application/octet-stream".
     */
    fun getMimeType(file: File): String {
        return URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
    }

    /** The size of the file at [url] as text ("1.5 MB"), from a HEAD request; empty when unknown. */
    fun getFileSize(url: String?): String =
        if (url == null) "" else humanReadableByteCount(FileSizeFetcher(url, 5000).fetch().toLong())

    /**
     * Uses binary units (1 KB = 1024 B) with one decimal from KB upward. Null, zero and negative
     * values give "". Bounds such as 1048575 = 1024² − 1, 1073741823 = 1024³ − 1 and 1099511627775
     * = 1024⁴ − 1 end each range, so 1023 gives "1023 B", 1536 "1.5 KB" and 1048576 "1.0 MB".
     * Formatting follows the default locale, so the separator may be a comma.
     */
    fun humanReadableByteCount(bytes: Long?): String {
        Log.d("humanReadableByteCountBin","humanReadableByteCountBin: $bytes")
        return when {
            bytes == null || bytes == Long.MIN_VALUE || bytes <= 0 -> ""
            bytes < 1024 -> "$bytes B"
            bytes <= 1048575L -> String.format("%.1f KB", bytes / 1024.0)
            bytes <= 1073741823L -> String.format("%.1f MB", bytes / (1024.0 * 1024))
            bytes <= 1099511627775L -> String.format("%.1f GB", bytes / (1024.0 * 1024 * 1024))
            bytes <= 1125899906842559L -> String.format("%.1f TB", bytes / (1024.0 * 1024 * 1024 * 1024))
            bytes <= 1152921504606846975L -> String.format("%.1f PB", bytes / (1024.0 * 1024 * 1024 * 1024 * 1024))
            else -> String.format("%.1f EB", bytes / (1024.0 * 1024 * 1024 * 1024 * 1024 * 1024)) // Exabytes
        }
    }

    fun getSearchEngineUrl(selectedEngine: String): String {
        val searchEngines = mapOf(
            "Google" to "https://www.google.com/search?q=",
            "Bing" to "https://www.bing.com/search?q=",
            "Yahoo" to "https://search.yahoo.com/search?p="
        )
        // This is the standard library's String.capitalize(), not this object's capitalize(str).
        // It changes only the first character, so " bing" maps to Bing's prefix, while "BING" is
        // not a key and falls back to Google.
        val normalizedEngine = selectedEngine.trim().capitalize()
        Log.d("Search_Engine", "Normalized Engine: $normalizedEngine") // Debugging log

        val url = searchEngines[normalizedEngine] ?: searchEngines["Google"]!! // Default to Google
        Log.d("Search_Engine", "Using Engine URL: $url") // Debugging log

        return url
    }

    /**
     * Finds the file's MediaStore row by its path in the DATA column: images for .jpg and .png,
     * videos for .mp4 and .avi, matched case-insensitively. It returns the stored MINI_KIND
     * thumbnail for that id. Other extensions, files the scanner has not yet indexed (scanFile is
     * asynchronous) and empty cursors give null.
     */
    fun getVideoThumbnail(context: Context, downloadFilePath: File): Bitmap? {
        return context.contentResolver.let { cr ->
            val file = downloadFilePath
            val uri = Uri.fromFile(file)
            if (file.name.endsWith(".jpg",true) || file.name.endsWith(".png",true)) {
                cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), "${MediaStore.Images.Media.DATA} = ?", arrayOf(uri.path), null)?.use {
                    if (it.moveToFirst()) {
                        val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        MediaStore.Images.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null)
                    } else null
                }
            } else if ( file.name.endsWith(".mp4",true) || file.name.endsWith(".avi",true)) {
                cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media._ID), "${MediaStore.Video.Media.DATA} = ?", arrayOf(uri.path), null)?.use {
                    if (it.moveToFirst()) {
                        val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        MediaStore.Video.Thumbnails.getThumbnail(cr, id, MediaStore.Video.Thumbnails.MINI_KIND, null)
                    } else null
                }
            } else null
        }
    }

    fun loadUrlInWebView(context: Context, text: String) {
        Log.d("reddit_logs1254",
            "loadUrlInWebView: $text $context")
        (context as Activity).runOnUiThread {
        }
    }

    // Returns a random estimated size for the given video quality
    fun getRandomSizeForQuality(quality: String): Int {
        // Blank input throws. Otherwise quality must equal a listed label exactly. "720" gives a
        // value from 70,000,000 to 110,000,000 inclusive, since nextInt's upper bound is
        // exclusive; "720p" falls to the default 30–50 million range.
        if (quality.isBlank()) {
            throw IllegalArgumentException("quality must not be null or blank")
        }
        return when (quality) {
            "180" -> Random.nextInt(10000000, 30000001)
            "270" -> Random.nextInt(30000000, 40000001)
            "406" -> Random.nextInt(50000000, 70000001)
            "720" -> Random.nextInt(70000000, 110000001)
            "1080" -> Random.nextInt(140000000, 200000001)
            else -> Random.nextInt(30000000, 50000001)
        }
    }

    /**
     * Returns null for a null or empty path, and "" when reading or parsing fails. The result is
     * minutes:seconds with whole seconds truncated, so 95,400 ms gives "01:35". The retriever is
     * released in finally on every path.
     */
    fun getDurationFromPath(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            String.format(
                "%02d:%02d",
                durationMs?.div(1000)?.div(60),
                durationMs?.div(1000)?.rem(60)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            retriever.release()
        }
    }

    /**
     * Arrays.copyOf pads with nulls when size1 exceeds objArr's length and drops trailing items
     * when it is smaller. For example, ["a"] with size1 2 formats "%s-%s" as "a-null". A negative
     * size1 throws.
     */
    fun formatString(str:String,objArr: Array<String>, size1 :Int ):String{
        val args1 = Arrays.copyOf(objArr, size1)
        return java.lang.String.format(str, *args1)
    }

    /**
     * Resolves the view's resource entry name only for the log. A view without a resource id logs
     * "Unknown ID", and a null view logs null. The visibility change is dispatched to the main
     * thread, so it is posted rather than applied immediately, even when called from the main
     * thread.
     */
    fun showButton(view: View?) {
        var viewId: String? = null
        viewId = view?.let {
            try {
                it.resources?.getResourceEntryName(it.id)
            } catch (e: Exception) {
                "Unknown ID"
            }
        }

        Log.d("isVideUrlFound1234", "showButton: ID = $viewId")
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.Main) {
                if (view != null) {
                    if (view.visibility != View.VISIBLE) {
                        view.setVisibility(View.VISIBLE)
                    }
                }
            }
        }


    }

    /**
     * Mirror of showButton that sets GONE, which also frees the view's layout space. Both are
     * posted to the main thread in call order, so a show then hide on one view ends hidden.
     */
    fun hideButton(view: View?) {
        var viewId: String? = null
        viewId = view?.let {
            try {
                it.resources?.getResourceEntryName(it.id)
            } catch (e: Exception) {
                "Unknown ID"
            }
        }
        Log.d("isVideUrlFound1234", "hideButton: ID = $viewId")
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.Main) {
                if (view != null) {
                    if (view.visibility != View.GONE) {
                        view.setVisibility(View.GONE)
                    }
                }
            }
        }

    }

    /**
     * Toast.makeText needs a thread with a Looper. From a plain background thread it throws, and
     * the catch prints that instead of crashing.
     */
    fun showToast(activity: Context, message: String) {
        try {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the keyboard through the view's window token, so the view must be attached to the
     * window whose keyboard should close.
     */
    fun hideKeyboard(view: View) {
        try {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Makes the view visible and opaque. showButton posts the visibility change, and alpha is also
     * set to 1 directly.
     */
    fun fadeInView(viewToAnimate: View) {
        try {
            viewToAnimate.animate().alpha(1f)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator())

            showButton(viewToAnimate)
            viewToAnimate.alpha = 1f
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Runs the task on the UI thread of the fragment's activity (nothing while detached). */
    @JvmStatic
    fun postToFragment(fragment: Fragment, task: Runnable) {
        // runOnUiThread runs the task immediately when already on the UI thread and posts it
        // otherwise.
        fragment.activity?.runOnUiThread(task)
    }

    /**
     * Calls back synchronously on the caller's thread, only while the fragment is added and not
     * detached and its activity is neither finishing nor destroyed. Exceptions thrown by callback
     * itself are also caught and printed.
     */
    fun runWithActivity(fragment: Fragment, callback: (Activity) -> Unit) {
        try {
            if (fragment.activity != null && fragment.isAdded && !fragment.isDetached) {
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    callback(activity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getVideoDuration(file: File): String {
        if (!file.exists() && file.isFile) {
            Log.d("videoTime", "File does not exist: ${file.path}")
            return "00:00"
        }

        // When setDataSource cannot read the file it throws, and the catch returns "00:00". A file
        // without a duration tag also gives "00:00" through toLongOrNull's null and the 0 default.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.path)

            // Get duration in milliseconds
            val timeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMillis = timeStr?.toLongOrNull() ?: 0L

            // Format time (mm:ss)
            val minutes = (durationMillis / 1000) / 60
            val seconds = (durationMillis / 1000) % 60
            val formattedTime = String.format("%02d:%02d", minutes, seconds)

            formattedTime
        } catch (e: Exception) {
            "00:00"
        } finally {
            retriever.release()
        }
    }

    /**
     * Returns a flat list of DateHeaderItem and LinkItem elements typed Any, so consumers must
     * check each element's type; empty input gives an empty list. groupBy keeps the first-seen
     * order of keys, so headers follow the sorted order, each followed by that day's tabs.
     * Grouping is by the formatted day text in the default time zone; the year in the pattern
     * keeps different years apart.
     */
    fun groupTabsByDate(links: List<Tabs>): ArrayList<Any> {
        val groupedList = ArrayList<Any>()

        // Define desired date format
        val sdf = SimpleDateFormat("EEE - MMM dd, yyyy", Locale.getDefault())
        val sortedGroups = links.sortedWith(TabTimestampComparator()) // Recency first
        //  Group by formatted date string
        val groupedTabs = sortedGroups.groupBy { tab ->
            sdf.format(Date(tab.timestamp))
        }


        // Iterate groups and add date headers
        for ((date, tabsForDate) in groupedTabs) {

            // Add date header
            groupedList.add(DateHeaderItem(date))

            // Add tabs for that date
            for (tab in tabsForDate) {
                groupedList.add(LinkItem(tab))
            }
        }
        return groupedList
    }


}

/** A byte count as text ("1.5 MB"), the way the download sheets show sizes. */
fun Long.formatSize(): String = DownloadUtils.humanReadableByteCount(this)
