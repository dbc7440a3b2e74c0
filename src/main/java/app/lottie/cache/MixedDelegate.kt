/*
 * Bundles many unrelated callback, factory and helper roles into one class. The constructor fixes
 * kind and usually fills delegate, and each method casts delegate to the type that role needs, so
 * a method called on an instance whose delegate holds another type fails at the cast. The roles
 * shown include Play billing connection callbacks, ad interaction reports, Glide loader and
 * stream-encoder work, AppCompat menu callbacks, a Hilt view-component builder, a Lottie network
 * cache, Volley response delivery, a SQLite-backed event queue, a Task-to-coroutine bridge and a
 * compare-and-set state holder. The companion's static helpers do cache naming and queue row work
 * for the instance methods.
 */
package app.lottie.cache

import A0.i

import billing.BillingManager
import billing.BillingSetupJob

import G2.e_2

import K2.h_2

import app.download.fragment.DownloadFragment2 as x_2

import M2.m_2

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as f_2

import P8.E_2
import P8.b0_2

import Q2.C_2
import Q2.n_2
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory as u_2
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader

import Q7.o_2

import R.A_2
import R.f0_2
import R.y_2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow as t0_2

import T3.k_2

import T7.l_2

import android.database.sqlite.SQLiteOpenHelper as L_2
import Y5.M

import Z.c0_2
import Z.o0
import Z.y0_2
import Z.z0_2

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.RendererCapabilities
import com.airbnb.lottie.network.FileExtension as b_2

import androidx.appcompat.app.w_2
import androidx.appcompat.widget.Z_2
import androidx.lifecycle.l0_2

import app.network.Q_2
import app.network.Refreshable
import app.network.ViewComponentImpl

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.internal.Preconditions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import androidx.appcompat.view.menu.MenuBuilder as j
import androidx.appcompat.view.menu.MenuPresenter.Callback as t_2

import billing.ProductCatalog

import util.p_2

// Shared implementation whose behaviour is selected by [kind]; [delegate] holds the dependency of that kind.
class MixedDelegate : D0.c_2,
    J0.d_2,
    h3.a_2<Any>,
    u_2<Any, Any>,
    K2.b_2,
    BillingClientStateListener,
    Refreshable,
    ViewComponentBuilder,
    com.google.android.material.button.a_2,
    t_2,
    OnCompleteListener<Any?>,
    Z_2,
    PAGNativeAdInteractionListener {

    /**
     * Set once by every constructor; only build(MultiModelLoaderFactory) branches on it, and the
     * other methods rely on delegate alone.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the single dependency for this instance's role; it is mutable because view() assigns
     * it after construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The flag is not read; delegate stays null here until something such as view() assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Used by the billing retry path to wrap a BillingManager with kind 3, and by other callers
     * that supply their own dependency.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Each provider is built from the ones before it, so the five wrapped providers must be
     * created in this order; only the last one is kept as delegate.
     */
    constructor(module: n_2) {
        kind = 29
        val holder = Q_2(module)
        val provider = e5.b_2.a(com.google.android.play.core.appupdate.d_2(holder, 1))
        val combinedProvider = e5.b_2.a(f0_2(27, holder, provider))
        val secondProvider = e5.b_2.a(com.google.android.play.core.appupdate.d_2(holder, 0))
        val mergedProvider = e5.b_2.a(f0_2(4, holder, combinedProvider, secondProvider))
        delegate = e5.b_2.a(f0_2(0, holder, mergedProvider))
    }

    /**
     * resolveClass loads classes through this loader.
     */
    constructor(classLoader: ClassLoader) {
        kind = 12
        delegate = classLoader
    }

    /**
     * postResponse later hands work to the e_2 built here around the handler.
     */
    constructor(handler: Handler) {
        kind = 4
        delegate = e_2(handler, 0)
    }

    /**
     * On API 30 and above an A_2 is used and its b field is pointed at the view; older releases
     * get a y_2 instead.
     */
    constructor(view: View) {
        kind = 16
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = A_2(view)
            controller.b = view
            delegate = controller
        } else {
            delegate = y_2(view)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Any kind not listed, for example 3, falls back to i(17); kind 21 starts its flow at
        // z0_2.b, which updateState treats as "no state yet", and kind 13's C_2 feeds the
        // ByteArrayLoader in build.
        delegate = when (kind) {
            6 -> i4.b_2()
            11 -> p_2(10)
            13 -> C_2(7)
            21 -> t0_2<Any?>(z0_2.b)
            26 -> ArrayList<Any?>()
            else -> i(17)
        }
    }

    /**
     * Delegate must be the BillingManager that started the connection.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val manager = delegate as BillingManager
        Log.d("RemoteX_GoogleBilling", "onBillingSetupFinished: " + billingResult.responseCode)
        Log.d("RemoteX_GoogleBilling", "onBillingSetupFinished: " + billingResult.debugMessage)
        // Response code 0 is the billing library's OK; on any other code nothing is cleared or
        // started.
        if (billingResult.responseCode == 0) {
            ProductCatalog.purchaseHistory.clear()
            ProductCatalog.productDetails.clear()
            ProductCatalog.purchaseListeners.clear()
            ProductCatalog.subscriptionDetails.clear()
            // The catalog's four collections are emptied before the setup job runs so it starts
            // from empty lists; the job is started through E_2.t, and B1.b_2(8) is attached to run
            // when it completes.
            E_2.t(b0_2.a, null, null, BillingSetupJob(manager, null), 3).invokeOnCompletion(B1.b_2(8))
        }
    }

    /**
     * Reconnects with a new kind-3 instance wrapping the same manager, so the next setup or
     * disconnect callback returns to these two methods.
     */
    override fun onBillingServiceDisconnected() {
        val manager = delegate as BillingManager
        // retryCount only grows here: after three reconnect attempts a further disconnect is
        // logged nowhere and not retried.
        if (manager.retryCount < 3) {
            Log.e("RemoteX_GoogleBilling", "startConnection: ")
            manager.retryCount++
            manager.billingClient.startConnection(MixedDelegate(manager, 3))
        }
    }

    /**
     * f is nullable; when it is null the impression is not reported.
     */
    override fun onAdShowed() {
        (delegate as k_2).f?.reportAdImpression()
    }

    override fun onAdDismissed() {
    }

    /**
     * As with impressions, a null f drops the click report.
     */
    override fun onAdClicked() {
        (delegate as k_2).f?.reportAdClicked()
    }

    /**
     * Kind 13 needs delegate to be the C_2 made by the kind constructor; every other kind needs
     * Resources and asks the factory for the Uri-to-InputStream loader that the resource loader
     * wraps.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(url: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return when (kind) {
            13 -> ByteArrayLoader(delegate as C_2)
            else -> ResourceLoader(delegate as Resources, url.build(Uri::class.java, InputStream::class.java))
        } as ModelLoader<Any, Any>
    }

    override fun teardown() {
    }

    override fun g(minutes: Int, position: Float) {
    }

    override fun h(position: Int) {
    }

    /**
     * Delegate must be a w_2; its M array is searched for the panel whose h is the root menu.
     */
    override fun onCloseMenu(item: j, fromMenu: Boolean) {
        val owner = delegate as w_2
        val element = item.rootMenu
        // Both branches give the root menu, since element is item's rootMenu.
        val menu = if (element !== item) element else item
        val panels = owner.M
        if (panels != null) panels
            .firstOrNull { it != null && it.h === menu }
            ?.let {
                // A submenu closing (item differs from its root) calls p with the panel's a and
                // then r with true; closing the root itself calls r with the caller's fromMenu.
                if (element !== item) {
                    owner.p(it.a, it, element)
                    owner.r(it, true)
                } else {
                    owner.r(it, fromMenu)
                }
            }
    }

    /**
     * The callback is reached only for the root menu, when G is set, a callback exists and R_3 is
     * false.
     */
    override fun onOpenSubMenu(item: j): Boolean {
        (delegate as w_2).let {
            if (item === item.rootMenu && it.G) {
                it.l.callback?.let { cb ->
                    if (!it.R_3) {
                        cb.onMenuOpened(108, item)
                    }
                }
            }
        }
        // Returns true in every case, even when no callback was invoked.
        return true
    }

    override fun build(): ViewComponent {
        // build requires that view() was called first.
        // Same failure as Dagger's checkBuilderRequirement, whose Kotlin signature takes no null.
        checkNotNull(delegate as View?) { View::class.java.canonicalName + " must be set" }
        return ViewComponentImpl()
    }

    /**
     * Must be called before build(), which checks that delegate holds the view stored here.
     */
    override fun view(view: View?): ViewComponentBuilder {
        delegate = Preconditions.checkNotNull(view)
        return this
    }

    /** Kind 8: MainActivity.checkPermissions found the storage permissions granted; the sheet downloads. */
    override fun refresh() {
        (delegate as x_2).startDownload()
    }

    override fun d(): Any {
        val d = delegate as I.d_2
        return M2.j(d.c as m_2, d.d as l0_2)
    }

    /**
     * Copies the whole input stream into the file through a pooled buffer; the result is true only
     * when every byte was written and the first close succeeded.
     */
    override fun c(outputStream: Any, file: File, options: h_2?): Boolean {
        val inputStream = outputStream as InputStream
        val bufferPool = delegate as f_2
        // A 64 KiB byte array is borrowed from the ArrayPool delegate and must be returned in
        // finally, on success and failure alike.
        val wrapFailure = bufferPool.get(65536, ByteArray::class.java)
        var stream: OutputStream? = null
        var closeSafely = false
        try {
            stream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(wrapFailure)
                // read returns -1 at end of stream; any other count, including 0, is written and
                // the loop continues.
                if (read == -1) {
                    break
                }
                stream.write(wrapFailure, 0, read)
            }
            stream.close()
            // Set only after close, so a failure while writing or closing leaves it false and c
            // returns false.
            closeSafely = true
        } catch (ifLoggable: IOException) {
            // Failures are logged only when the StreamEncoder tag allows debug level 3, and are
            // otherwise silent.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    ifLoggable
                )
            }
        } finally {
            // Also runs after a successful close; an IOException from this close is ignored and
            // does not change the result.
            if (stream != null) {
                try {
                    stream.close()
                } catch (ignored: IOException) {
                }
            }
            // Returns the borrowed buffer even when opening the file failed.
            bufferPool.put(wrapFailure)
        }
        return closeSafely
    }

    override fun e(minutes: Int) {
    }

    /**
     * Tries JSON, then ZIP, then GZIP under the non-temp name, returning the first file that
     * exists or null when none does.
     */
    fun findCachedFile(url: String): File? {
        val file = File(getCacheDir(), buildCacheFileName(url, b_2.JSON, false))
        if (file.exists()) {
            return file
        }
        val file2 = File(getCacheDir(), buildCacheFileName(url, b_2.ZIP, false))
        if (file2.exists()) {
            return file2
        }
        val file3 = File(getCacheDir(), buildCacheFileName(url, b_2.GZIP, false))
        return if (file3.exists()) {
            file3
        } else {
            null
        }
    }

    @Throws(IOException::class)
    fun writeCacheFile(url: String, inputStream: InputStream, type: b_2): File {
        // Passing true gives the ".temp" name, so a file written here is not one that
        // findCachedFile looks up.
        val cacheKey = buildCacheFileName(url, type, true)
        val file = File(getCacheDir(), cacheKey)
        try {
            // Uses a 1 KiB buffer; an IOException from opening, reading or writing propagates
            // after both streams are closed.
            val fos = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    fos.write(buffer, 0, bytesRead)
                }
                fos.flush()
            } finally {
                fos.close()
            }
        } finally {
            // The input stream is closed even if the FileOutputStream could not be opened.
            inputStream.close()
        }
        return file
    }

    /**
     * Delegate must be an A0.f_2 whose b is a Context; the directory sits inside that context's
     * cache directory.
     */
    fun getCacheDir(): File {
        val context = (delegate as A0.f_2).b as Context
        val cacheDir = File(context.cacheDir, "lottie_network_cache")
        // A plain file at this path would keep mkdirs from creating the directory, so it is
        // deleted first.
        if (cacheDir.isFile) {
            cacheDir.delete()
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Delivery runs through the e_2 created by the Handler constructor, so delegate must hold that
     * e_2.
     */
    fun postResponse(request: com.android.volley.Request<*>, response: com.android.volley.Response<*>, runnable: Runnable?) {
        // markDelivered sets the delivered flag under the request's lock before the response is handed to the executor.
        request.markDelivered()
        request.addMarker("post-response")
        (delegate as e_2).execute(G2.f_2(request, response, runnable, 0))
    }

    /**
     * Builds a binary class name in which nested class names are joined with '$': package "a.b"
     * with relative name "Outer.Inner" becomes "a.b.Outer$Inner", and a root package gives just
     * "Outer$Inner"; if tryLoadClass returns null, so does this method.
     */
    fun resolveClass(request: l_2): o_2? {
        return o_2(
            loading.ClassLoading.tryLoadClass(
                delegate as ClassLoader,
                if (request.a.packageName.unsafeName.isRoot()) request.a.relativeName.unsafeName.text.replace(
                    '.',
                    '$'
                ) else "${request.a.packageName.unsafeName.text}.${request.a.relativeName.unsafeName.text.replace('.', '$')}"
            ) ?: return null
        )
    }

    /**
     * Gives no support for non-image or missing MIME types, full support for common still formats
     * and SDK-gated support for AVIF and HEIC/HEIF.
     */
    fun imageFormatSupport(format: androidx.media3.common.b_2): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null && MimeTypes.isImage(mimeType)) {
            val sdkInt = v0.v_2.a
            // The first argument is the support level: for example AVIF on SDK 33 gets 1 rather
            // than 4, since it needs SDK 34, while HEIF on SDK 26 gets 4.
            return when (mimeType) {
                "image/avif" -> if (sdkInt >= 34) RendererCapabilities.create(4, 0, 0, 0) else RendererCapabilities.create(1, 0, 0, 0)
                "image/heic", "image/heif" -> if (sdkInt >= 26) RendererCapabilities.create(4, 0, 0, 0) else RendererCapabilities.create(1, 0, 0, 0)
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> RendererCapabilities.create(4, 0, 0, 0)
                else -> RendererCapabilities.create(1, 0, 0, 0)
            }
        }
        // Reached when the MIME type is null or not an image type.
        return RendererCapabilities.create(0, 0, 0, 0)
    }

    /**
     * Bridges a Play services Task into the suspended coroutine that delegate holds; it must run
     * once per continuation.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = delegate as CancellableContinuation<Any?>
        val exception = task.exception
        // The exception is checked first, so a failed task resumes with failure even if it also
        // reports cancellation.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Reads without deleting the row with the lowest _id in events, which is the oldest entry
     * given insert order.
     */
    @Throws(IOException::class)
    fun readNextQueueItem(): String? {
        val dbHelper = delegate as L_2
        var db: SQLiteDatabase? = null
        var cursor: Cursor? = null
        try {
            db = dbHelper.getReadableDatabase()
            // Two separate queries are used, the id first and then its value; if no row has that
            // id the cursor is empty and null is returned.
            val id = minEventId(db)
            val selection = "_id = ?"
            val selectionArgs = arrayOf(id.toString())
            cursor = db.query(
                "events",
                arrayOf<String>("value"),
                selection,
                selectionArgs,
                null,
                null,
                null
            )
            cursor!!.moveToFirst()
            val count: Int = cursor.getCount()
            var result: String? = null
            if (count != 0) {
                result = cursor.getString(0)
            }
            M.b.c("getHead() _id = %d, value = %s", id, result)
            return result
        } catch (ex: SQLException) {
            // SQLException is rethrown as IOException, so callers handle one exception type; the
            // cursor and database are closed in finally either way.
            throw IOException(ex)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            if (db != null) {
                db.close()
            }
        }
    }

    /**
     * Returns the new row id from insert, which is -1 when SQLite rejects the row.
     */
    @Throws(IOException::class)
    fun enqueue(item: String): Long {
        val values = ContentValues()
        values.put("value", item)
        var db: SQLiteDatabase? = null
        try {
            db = (delegate as L_2).getWritableDatabase()
            val rowId: Long = db.insert("events", null, values)
            M.b.b("insert() row = $rowId")
            val current = countEvents(db)
            // Drop the oldest event once the queue grows past its limit.
            if (current > 10000) {
                M.b.c("Pruning Queue; current size = %d; max size = %d", current, 10000)
                // Only one row is removed per insert, so with 10001 rows the oldest is dropped and
                // 10000 remain.
                removeHead2(db)
            }
            return rowId
        } catch (ex: SQLException) {
            throw IOException(ex)
        } finally {
            if (db != null) {
                db.close()
            }
        }
    }

    /**
     * Delegate must be the kind-21 MutableStateFlow.
     */
    fun getState(): y0_2<*>? {
        return (delegate as t0_2<*>).value as y0_2<*>
    }

    // Moves to newState unless the cached state is a read failure or data that is at least as new.
    fun updateState(newState: y0_2<*>) {
        // Uses a compare-and-set loop: if another thread changes the value between reading and
        // setting it, the loop re-reads and decides again.
        val stateFlow = delegate as t0_2<Any?>
        var current: Any?
        var updated: y0_2<*>
        do {
            current = stateFlow.value
            val cached = current as y0_2<*>
            // A cached Z.d_2 with a = 5 gives way to a new state with a = 7 but is kept when the
            // new a is 5 or lower; a cached c0_2 is never replaced, and any other cached type
            // throws.
            updated = if (cached is o0 || cached == z0_2.b) {
                newState
            } else when (cached) {
                is Z.d_2 -> if (newState.a > cached.a) newState else cached
                is c0_2 -> cached
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!stateFlow.compareAndSet(current, updated))
    }

    companion object {
        /**
         * hashed picks the ".temp" prefix on the extension; for example a URL reduced to
         * "httpsacomxjson" with JSON type keeps its stem, which is then passed with
         * "lottie_cache_" and the extension to D1.a_2.k.
         */
        @JvmStatic
        fun buildCacheFileName(url: String, type: b_2, hashed: Boolean): String {
            val extension = if (hashed) ".temp" + type.extension else type.extension
            var stem = url.replace(Regex("\\W+"), "")
            // The stem limit shrinks as the extension grows; a longer stem is replaced by the
            // 32-character MD5 hex of the stripped stem.
            val maxStemLength = 242 - extension.length
            if (stem.length > maxStemLength) {
                val md5: MessageDigest
                try {
                    md5 = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    stem = stem.substring(0, maxStemLength)
                    return D1.a_2.k("lottie_cache_", stem, extension)
                }
                // Hashes the already-stripped stem, so URLs that differ only in punctuation get
                // the same name.
                val digest = md5.digest(stem.toByteArray())
                val builder = StringBuilder()
                for (i in digest.indices) {
                    builder.append(String.format("%02x", digest[i]))
                }
                stem = builder.toString()
            }
            return D1.a_2.k("lottie_cache_", stem, extension)
        }

        /**
         * Reads the single COUNT row; SQLException becomes IOException and the cursor is always
         * closed.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun countEvents(db: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            var count: Long
            try {
                cursor = db.rawQuery("SELECT COUNT(_id) FROM events", null)
                cursor!!.moveToFirst()
                count = cursor.getLong(0)
                M.b.c("getCount() = %d", *arrayOf(count))
            } catch (ex: SQLException) {
                throw IOException(ex)
            } finally {
                if (cursor != null) {
                    cursor.close()
                }
            }
            return count
        }

        /**
         * The head of the queue is the smallest _id; readNextQueueItem and removeHead2 both look
         * rows up by this value.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun minEventId(db2: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            var id: Long
            try {
                cursor = db2.rawQuery("SELECT MIN(_id) FROM events", null)
                cursor!!.moveToFirst()
                id = cursor.getLong(0)
                M.b.c("getMinId() id = %d", id)
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                if (cursor != null) cursor.close()
            }
            return id
        }

        /**
         * Reads and deletes the oldest row, returning its value, or null when no row has the
         * minimum id.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun removeHead2(exception: SQLiteDatabase): String? {
            var cursor: Cursor? = null
            return try {
                val rowId = minEventId(exception)
                cursor = exception.query(
                    "events",
                    arrayOf<String>("value"),
                    "_id = ?",
                    arrayOf(rowId.toString()),
                    null,
                    null,
                    null
                )
                cursor!!.moveToFirst()
                if (cursor.getCount() == 0) null else {
                    val result = cursor.getString(cursor.getColumnIndex("value"))
                    // The delete runs only after the value is read, and within the caller's open
                    // database handle.
                    exception.delete("events", "_id = ?", arrayOf(rowId.toString()))
                    M.b.c("removeHead() _id = %d", *arrayOf(rowId))
                    result
                }
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }
    }

}
