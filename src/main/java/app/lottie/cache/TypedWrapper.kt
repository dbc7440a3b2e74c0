/*
 * Routes many unrelated callback, factory and listener interfaces through one class. The integer
 * kind fixed by each constructor decides what the shared target field holds, and so which methods
 * can run without a failed cast. Only the Int constructor, onApplyInsets and create branch on
 * kind. Every other method casts target straight to the one type it expects, so callers must build
 * the instance with the constructor that matches the methods they will call. Some methods chain
 * through nested state: kind 19 holds a second wrapper whose target is a ModelCache, update reuses
 * one shared 4-byte buffer, and fetchFromStream writes a temporary cache file before renaming it.
 */
package app.lottie.cache

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.B1_2
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener as N0_2
import androidx.appcompat.widget.O0_2
import androidx.appcompat.widget.B1_2 as ViewUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.l0_2
import androidx.viewbinding.ViewBinding as Binding
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory as o_2
import com.airbnb.lottie.LottieResult as B_2
import com.airbnb.lottie.network.FileExtension as FileFormat
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import compat.ContextHelper
import content.PlatformContent
import contentinfo.ContentInfoHelper
import androidx.media3.decoder.CryptoConfig
import dialogs.DownloadDialog
import dispatch.DispatchConfig
import dispatch.DispatchMode
import dispatch.DispatchPolicy
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException as DrmSessionError
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher as DrmEventDispatcher
import events.EventSink
import com.airbnb.lottie.network.LottieNetworkFetcher as FetchOptions
import finder.KotlinClassResult
import handlers.EventHandler
import injection.ComponentHolder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import jvm.JvmClassIds
import keys.KeyUpdater
import kotlin.jvm.internal.Ref
import kotlinclass.AnnotationArgumentVisitor
import kotlinclass.AnnotationVisitor
import listeners.ConfirmListener
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ModelCache
import loaders.ResourceLoader
import loaders.UnitLoader
import loaders.UriFetcherFactory
import loaders.UriLoader
import loading.ClassLoading
import logging.LottieLog
import androidx.media3.common.C as MediaConstants
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import metadata.MetadataVersion
import nativeads.FacebookNativeAd
import names.ClassIdentifier
import names.QualifiedName
import pangle.PangleErrors
import dagger.internal.Provider as InstanceProvider
import reflection.ReflectedClassFactory
import repository.Repository
import rewarded.PangleRewardedAd
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import sources.ReflectedClass
import sources.SourceInfo
import tasks.SendTask
import urlloaders.HttpUrlLoader
import viewcompat.ContentBuilder
import viewcompat.ContentPayload
import viewcompat.InsetsListener
import viewcompat.RootInsets
import viewcompat.ViewCompatHelper
import viewcompat.WindowInsetsData
import viewmodel.ContentUseCase
import viewmodel.ContentViewModel
import app.components.ResolverComponents
import app.lottie.cache.MixedDelegate as LottieCache

// One class serving many roles; kind selects which role target plays.
class TypedWrapper : Binding, AnnotationVisitor, InsetsListener, MediaViewListener, ConfirmListener, KeyUpdater,
    LoaderFactory, UriFetcherFactory, ContentBuilder, InstanceProvider<Any>, PAGRewardedAdInteractionListener, EventSink,
    MenuCallback, ResolverComponents.BinaryClassFinder
{
    // Every constructor sets this to null first and then, except the kind/opacity one, to the
    // object for its kind. Methods cast it unchecked, so a wrong kind or a null target fails with
    // a cast exception at the first use.
    override var target: Any?
    public val kind: Int

    // Only kind is stored and target stays null, so any method that casts target cannot run on an
    // instance built this way.
    public constructor(kind: Int, opacity: Boolean)
    {
        target = null;
        this.kind = kind;
    }
    // General form in which the caller pairs any object with its kind; obtainCollectionItemInfo
    // uses it with kind 20.
    public constructor(`object`: Any?, kind: Int)
    {
        target = null;
        this.kind = kind;
        target = `object`;
    }
    // A list always gets kind 3.
    public constructor(elements: List<*>)
    {
        target = null
        kind = 3
        target = elements
    }
    // A class loader gets kind 14; findKotlinClass loads classes through it.
    public constructor(parent: ClassLoader)
    {
        target = null;
        kind = 14;
        target = parent;
    }
    // The cache becomes target with kind 0, which fetchFromStream needs; the second argument is
    // not kept.
    public constructor(assetFileName: LottieCache?, attributes: FetchOptions?)
    {
        target = null;
        kind = 0;
        target = assetFileName;
    }
    // The argument doubles as kind and chooses the target. For example, 22 yields kind 22 with a
    // fresh 4-byte buffer, and 7 falls to the else branch with an empty CopyOnWriteArrayList.
    public constructor(mediaId: Int)
    {
        target = null;
        kind = mediaId;
        target = when (mediaId)
        {
            15 ->
            {
                ModelCache(500L)
            }
            19 ->
            {
                // The nested wrapper is built with 15, so its own target is a ModelCache(500L);
                // create reaches its else branch for kind 19 and casts this wrapper to pass it to
                // HttpUrlLoader.
                TypedWrapper(15)
            }
            22 ->
            {
                // Four bytes hold exactly one Int, which update writes with putInt.
                ByteBuffer.allocate(4)
            }
            else ->
            {
                CopyOnWriteArrayList<Any?>()
            }
        }
    }
    // Only the handler becomes target, with kind 24; the config and the two defaults read here are
    // not stored.
    public constructor(config: DispatchConfig?, number: EventHandler?)
    {
        target = null
        kind = 24
        val defaultMode: DispatchMode = DispatchMode.DEFAULT
        val defaultPolicy: DispatchPolicy = DispatchPolicy.DEFAULT
        this.target = number
    }
    // The builder from ContentInfoHelper.newBuilder becomes target, and build, setExtras, setFlags
    // and setData all cast it back to ContentInfo.Builder.
    public constructor(clip: ClipData?, flags: Int)
    {
        target = null
        kind = 18
        target = ContentInfoHelper.newBuilder(clip, flags)
    }

    public companion object
    {
        @JvmStatic
        public fun obtainCollectionItemInfo(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): TypedWrapper {
            // The heading flag passed to CollectionItemInfo.obtain is always false, and the result
            // is wrapped with kind 20.
            val collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)
            return TypedWrapper(collectionItemInfo, 20)
        }

    }

    // Each call builds a fresh ContentInfo from the builder in target, then wraps it in
    // PlatformContent and ContentPayload.
    override fun `build`(): ContentPayload
    {
        return ContentPayload(PlatformContent((target as ContentInfo.Builder).build()))
    }

    // Kind 6 expects a SheetDialog target; any other kind expects an androidx.appcompat.app.w_2
    // and runs the margin and guard logic before forwarding the insets.
    override fun onApplyInsets(v: View, insets: WindowInsetsData): WindowInsetsData
    {
        when (this.kind)
        {
            6 ->
            {
                val that: SheetDialog = target as SheetDialog;
                // Any earlier callback is removed first, so repeated inset passes don't stack one
                // callback per pass on the behavior.
                val previous = that.edgeToEdgeCallback
                if (previous != null) that.behavior.removeBottomSheetCallback(previous);
                // The new callback is built from the bottom sheet and the current insets and gets
                // the dialog window before it is registered.
                val created = EdgeToEdgeCallback(that.bottomSheet, insets)
                that.edgeToEdgeCallback = created
                created.setWindow(that.window)
                val behavior: BottomSheetBehavior<*> = that.behavior;
                val current = that.edgeToEdgeCallback;
                // addBottomSheetCallback skips a callback it already holds, so the new one is never
                // added twice. The insets are returned unchanged.
                behavior.addBottomSheetCallback(current!!);
                return insets;
            }
            else ->
            {
                // Kept so the end of the method can tell whether top was changed; the insets are
                // rebuilt only in that case.
                val originalTop: Int = insets.systemTop()
                val that = this.target as androidx.appcompat.app.w_2
                val context: Context? = that.k
                var top: Int = insets.systemTop()
                val actionModeView: View? = that.v
                val showGuard: Boolean
                // Margin work runs only when the view has margin layout params. Otherwise
                // showGuard is false and any existing guard view gets visibility 8 at the end.
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams)
                {
                    val params = that.v.layoutParams as ViewGroup.MarginLayoutParams
                    val layoutChanged: Boolean
                    if (that.v.isShown)
                    {
                        // Both rects are created once and reused, so later passes overwrite them
                        // instead of allocating.
                        if (that.d0 == null)
                        {
                            that.d0 = Rect()
                            that.e0 = Rect()
                        }
                        val systemWindowRect = that.d0
                        val insetsRect = that.e0
                        // The system insets fill systemWindowRect. It then goes with insetsRect to
                        // B1_2.a on API 29 and up, or to View.computeFitSystemWindows below that,
                        // and its top, left and right are read afterwards as the new margins.
                        systemWindowRect.set(insets.systemLeft(), insets.systemTop(), insets.systemRight(), insets.systemBottom())
                        val subDecor: ViewGroup = that.B
                        if (Build.VERSION.SDK_INT >= 29)
                        {
                            val initialized: Boolean = ViewUtils.a
                            B1_2.a(subDecor, systemWindowRect, insetsRect)
                        }
                        else
                        {
                            // Look up the hidden View.computeFitSystemWindows once
                            if (!ViewUtils.a)
                            {
                                // The flag is set before the try, so a NoSuchMethodException
                                // leaves no method stored and the invoke below is skipped on every
                                // later pass, with no second lookup.
                                ViewUtils.a = true

                                try
                                {
                                    val parameterTypes = arrayOf<Class<*>>(Rect::class.java, Rect::class.java)
                                    val lookedUp: Method = View::class.java.getDeclaredMethod("computeFitSystemWindows", *parameterTypes)
                                    ViewUtils.b = lookedUp
                                    // Access is switched on only when it is off, so the reflective
                                    // invoke below can reach the declared method.
                                    if (!lookedUp.isAccessible)
                                    {
                                        ViewUtils.b.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val computeFitSystemWindowsMethod: Method? = ViewUtils.b
                            if (computeFitSystemWindowsMethod != null)
                            {
                                try
                                {
                                    computeFitSystemWindowsMethod.invoke(subDecor, systemWindowRect, insetsRect)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        val guardTop: Int = systemWindowRect.top
                        val guardLeft: Int = systemWindowRect.left
                        val guardRight: Int = systemWindowRect.right
                        val decorGroup: ViewGroup = that.B
                        val viewMap = ViewCompatHelper.viewMap
                        val rootInsets: WindowInsetsData? = RootInsets.getRootInsets(decorGroup)
                        // Left and right fall back to 0 when the decor has no root insets.
                        val insetLeft: Int = if (rootInsets != null) rootInsets.systemLeft() else 0
                        val insetRight: Int = if (rootInsets != null) rootInsets.systemRight() else 0
                        val marginsChanged: Boolean
                        // Margins are written only when one differs. For example, with rect top 63
                        // and a topMargin already 63 and equal sides, marginsChanged stays false
                        // and layoutParams is not reassigned.
                        if (params.topMargin == guardTop && params.leftMargin == guardLeft && params.rightMargin == guardRight)
                        {
                            marginsChanged = false
                        }
                        else
                        {
                            params.topMargin = guardTop
                            params.leftMargin = guardLeft
                            params.rightMargin = guardRight
                            marginsChanged = true
                        }
                        // A guard view is made only once, for a positive top. It starts at
                        // visibility 8, takes the top margin as its height and the root side
                        // insets as margins, and is added at the end of the decor group.
                        if (guardTop > 0 && that.D == null)
                        {
                            val created = View(context)
                            that.D = created
                            created.visibility = 8
                            val frameParams = FrameLayout.LayoutParams(-1, params.topMargin, 51)
                            frameParams.leftMargin = insetLeft
                            frameParams.rightMargin = insetRight
                            that.B.addView(that.D, -1, frameParams)
                        } else
                        {
                            val existing: View? = that.D
                            if (existing != null)
                            {
                                val guardParams = existing.layoutParams as ViewGroup.MarginLayoutParams
                                val height: Int = guardParams.height
                                val topMargin: Int = params.topMargin
                                if (height != topMargin || guardParams.leftMargin != insetLeft || guardParams.rightMargin != insetRight)
                                {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = insetLeft
                                    guardParams.rightMargin = insetRight
                                    that.D.layoutParams = guardParams
                                }
                            }
                        }

                        val statusGuard: View? = that.D
                        val hasGuard: Boolean = statusGuard != null
                        // The background is chosen only while the guard's visibility is not 0. Bit
                        // 0x2000 of windowSystemUiVisibility picks between the two color
                        // resources.
                        if (hasGuard && statusGuard!!.visibility != 0)
                        {
                            val guardView = that.D
                            if ((guardView.windowSystemUiVisibility and 0x2000) != 0)
                            {
                                guardView.setBackgroundColor(ContextHelper.getColor(context, 2131099654))
                            }
                            else
                            {
                                guardView.setBackgroundColor(ContextHelper.getColor(context, 2131099653))
                            }
                        }

                        // Zeroing top here makes the insets passed on below carry a top of 0. For
                        // example, a top of 63 becomes (left, 0, right, bottom) when a guard
                        // exists and that.I is false.
                        if (!that.I && hasGuard) top = 0
                        showGuard = hasGuard
                        layoutChanged = marginsChanged
                    }
                    else if (params.topMargin != 0)
                    {
                        params.topMargin = 0
                        layoutChanged = true
                        showGuard = false
                    }
                    else
                    {
                        showGuard = false
                        layoutChanged = false
                    }
                    // Reassigning layoutParams is what applies the margin edits, so it is done
                    // only when something changed.
                    if (layoutChanged) that.v.layoutParams = params
                }
                else showGuard = false
                val guard: View? = that.D
                if (guard != null)
                {
                    // Each pass sets the guard's visibility from this pass's result, so a guard
                    // made earlier is toggled rather than left as it was.
                    guard.visibility = if (showGuard) 0 else 8
                }
                // Rebuilds the insets only when top differs from the value read at entry, and
                // otherwise forwards the original object.
                return ViewCompatHelper.onApplyWindowInsets(
                    v,
                    if (originalTop != top)
                    insets.replaceSystemInsets(
                        insets.systemLeft(),
                        top,
                        insets.systemRight(),
                        insets.systemBottom()
                    ) else insets
                )
            }
        }
    }

    override fun `getRoot`(): View
    {
        // Works only when target was given a ConstraintLayout through the general constructor.
        return target as ConstraintLayout
    }

    // This MediaView callback, like onPause, the fullscreen ones and onPlay, does nothing; only
    // onComplete forwards to an ad callback.
    override fun `onVolumeChange`(mediaview: MediaView, volume: Float)
    {

    }

    // Both acquire and release do nothing and keep no count.
    fun acquire(eventDispatcher: DrmEventDispatcher?)
    {
    }

    override fun `onPause`(mediaview: MediaView)
    {

    }

    override fun `onFullscreenForeground`(mediaview: MediaView)
    {

    }

    override fun `onFullscreenBackground`(mediaview: MediaView)
    {

    }

    override fun `onExitFullscreen`(mediaview: MediaView)
    {

    }

    override fun `onEnterFullscreen`(mediaview: MediaView)
    {

    }

    // A null image returns before anything reaches the digest, view bytes included. Otherwise the
    // view bytes go in first, then the Int as four big-endian bytes: 7 adds 00 00 00 07.
    override fun update(view: ByteArray, image: Any?, data: MessageDigest)
    {
        val value: Int = (image as Int?) ?: return
        data.update(view)
        // The one buffer is shared by every caller of this instance, so the rewind, write and read
        // happen under its lock to keep threads from mixing values.
        synchronized(target as ByteBuffer)
        {
            (target as ByteBuffer).position(0)
            data.update((target as ByteBuffer).putInt(value).array());
        }
    }

    override fun onMenuModeChange(menu: MenuModel)
    {
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean
    {
        // The listener is read from the target's f field on each selection, so a listener set
        // later is still used.
        val listener: N0_2? = (target as O0_2).f as N0_2?
        if (listener != null)
        {
            return listener.onMenuItemClick(item)
        }
        // With no listener, false tells the menu the item was not handled.
        return false
    }

    override fun create(data: LoaderRegistry): Loader
    {
        // Kind 16 needs a Resources target, 17 passes this wrapper itself to UriLoader, and any
        // other kind casts target to a TypedWrapper, which the Int constructor supplies for 19.
        when (this.kind)
        {
            16 -> return ResourceLoader(target as Resources, UnitLoader.instance)
            17 -> return UriLoader(this)
            else ->
            {
                return HttpUrlLoader(target as TypedWrapper)
            }
        }
    }

    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*>
    {
        // Needs a ContentResolver target, and each call makes a new fetcher for the given uri.
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    override fun `get`(): Any
    {
        // Each call builds a new ContentViewModel from the holder's four repositories, two use
        // cases and state handle; no instance is reused.
        val that: ComponentHolder = target as ComponentHolder;
        return ContentViewModel(
            that.videoRepository as Repository,
            that.historyRepository as Repository,
            that.settingsRepository as Repository,
            that.downloadRepository as Repository,
            that.fetchUseCase as ContentUseCase,
            that.saveUseCase as ContentUseCase,
            that.stateHandle as l0_2
        )
    }

    override fun findKotlinClass(classId: ClassIdentifier, metadataVersion: MetadataVersion): KotlinClassResult?
    {
        // Nested class names use '$' on the JVM. For example, relative name Outer.Inner in package
        // a.b gives a.b.Outer$Inner, and in the root package just Outer$Inner.
        val relativeName: String = classId.relativeName.unsafeName.text.replace('.', '$')
        val packageName: QualifiedName = classId.packageName
        val className: String = if (!packageName.unsafeName.isRoot()) "$packageName.$relativeName" else relativeName
        // Null comes back when the class cannot be loaded through the target loader or the factory
        // cannot reflect it.
        val loaded: Class<*>? = ClassLoading.tryLoadClass(target as ClassLoader, className)
        if (loaded != null)
        {
            val reflected: ReflectedClass? = ReflectedClassFactory.create(loaded)
            if (reflected != null)
            {
                return KotlinClassResult(reflected)
            }
        }
        return null
    }

    fun release(eventDispatcher: DrmEventDispatcher?)
    {
    }

    override fun `setExtras`(extras: Bundle)
    {
        ContentInfoHelper.setExtras(this.target as ContentInfo.Builder, extras)
    }

    override fun setFlags(flags: Int)
    {
        ContentInfoHelper.setFlags(this.target as ContentInfo.Builder, flags)
    }

    fun getSchemeUuid(): UUID
    {
        // These fixed answers ignore target: the nil UUID, state 1, no secure decoder and no
        // crypto config. getError alone casts target, to a DrmSessionException.
        return MediaConstants.UUID_NIL
    }

    fun getError(): DrmSessionError
    {
        return target as DrmSessionError
    }

    override fun setData(uri: Uri?)
    {
        ContentInfoHelper.setData(this.target as ContentInfo.Builder, uri)
    }

    override fun `onUserEarnedRewardFail`(code: Int, error: String)
    {
        // A failed reward is only logged under the Pangle adapter's tag and not reported to any
        // mediation callback.
        val adError: AdError = PangleErrors.createAdapterError(code, "Failed to reward user: $error")
        val TAG = PangleMediationAdapter.TAG
        Log.d(TAG, adError.toString())
    }

    override fun visitAnnotation(classId: ClassIdentifier, source: SourceInfo): AnnotationArgumentVisitor?
    {
        // Sets the shared BooleanRef when the marker annotation is seen. Returning null offers no
        // visitor for the annotation's arguments.
        if (classId == JvmClassIds.MARKER)
        {
            (target as Ref.BooleanRef).element = true
        }
        return null
    }

    override fun `onAdClicked`()
    {
        // The Pangle callbacks below each read rewardedAdCallback on the call and do nothing while
        // it is null.
        val that: MediationAdCallback? = (target as PangleRewardedAd).rewardedAdCallback
        that?.reportAdClicked()
    }

    override fun `onAdDismissed`()
    {
        val that: MediationAdCallback? = (target as PangleRewardedAd).rewardedAdCallback
        that?.onAdClosed()
    }

    override fun `onUserEarnedReward`(item: PAGRewardItem?)
    {
        val that: MediationRewardedAdCallback? = (target as PangleRewardedAd).rewardedAdCallback
        that?.onUserEarnedReward()
    }

    override fun `onComplete`(mediaview: MediaView)
    {
        val that: MediationNativeAdCallback? = (target as FacebookNativeAd).nativeAdCallback
        that?.onVideoComplete()
    }

    override fun `onAdShowed`()
    {
        val that: PangleRewardedAd = target as PangleRewardedAd;
        val callback: MediationAdCallback? = that.rewardedAdCallback
        if (callback != null) {
            callback.onAdOpened();
            // An impression is reported right after the open event, and both only when a callback
            // is present.
            that.rewardedAdCallback.reportAdImpression();
        }
    }

    fun getState(): Int
    {
        return 1
    }

    fun requiresSecureDecoder(p0: String?): Boolean
    {
        return false
    }

    fun getCryptoConfig(): CryptoConfig?
    {
        return null
    }

    fun postInBackground(type: Int, title: String?, body: String?)
    {
        // Starts a new thread on every call and returns at once, with this wrapper handed to the
        // SendTask.
        Thread(SendTask(this, type, title, body)).start()
    }

    @Throws(IOException::class)
    fun fetchFromStream(
        context: Context,
        key: String,
        inputStream: InputStream,
        contentType: String?,
        clientVersion: String?
    ): B_2<LottieComposition> {
        val result: B_2<LottieComposition>
        val that: LottieCache = target as LottieCache;
        // A missing content type counts as JSON.
        val u: String = contentType ?: "application/json";
        // The query is split off so it cannot hide the extension. For example, anim.lottie?v=2
        // gives anim.lottie, which selects the ZIP branch.
        val ext = key.split("?");

        val ext2: FileFormat;
        if (u.contains("application/zip") ||
            u.contains("application/x-zip") ||
            u.contains("application/x-zip-compressed") ||
            ext[0].endsWith(".lottie"))
        {
            LottieLog.debug()
            ext2 = FileFormat.ZIP;
            // With a client version, the stream is first written to a cache file under the key,
            // then parsed from that file with the key. Without one, it is parsed directly with a
            // null key.
            if (clientVersion != null)
            {
                val archive = that.writeCacheFile(key, inputStream, ext2);
                result = o_2.fromZipStreamSync(context, ZipInputStream(FileInputStream(archive)), key)
            }
            else
            {
                result = o_2.fromZipStreamSync(context, ZipInputStream(inputStream), null)
            }
        }
        else if (u.contains("application/gzip") ||
                 u.contains("application/x-gzip") ||
                 ext[0].endsWith(".tgs"))
        {
            LottieLog.debug()
            // Gzip data is unpacked and then parsed as JSON.
            ext2 = FileFormat.GZIP;
            if (clientVersion != null)
            {
                val archive = that.writeCacheFile(key, inputStream, ext2);
                result = o_2.fromJsonInputStreamSync(GZIPInputStream(FileInputStream(archive)), key)
            }
            else
            {
                result = o_2.fromJsonInputStreamSync(GZIPInputStream(inputStream), null)
            }
        }
        else
        {
            LottieLog.debug()
            ext2 = FileFormat.JSON;
            if (clientVersion != null) {
                val archive = that.writeCacheFile(key, inputStream, ext2);
                result = o_2.fromJsonInputStreamSync(FileInputStream(archive.absolutePath), key);
            }
            else
            {
                result = o_2.fromJsonInputStreamSync(inputStream, null)
            }
        }
        // A temporary file is renamed only after a successful parse, so a failed parse leaves it
        // under its temporary name.
        if (clientVersion != null && result.value != null)
        {
            val name: String = LottieCache.buildCacheFileName(key, ext2, true)
            val temporary = File(that.getCacheDir(), name)
            // Every ".temp" in the path is removed, so a path ending in anim.zip.temp becomes one
            // ending in anim.zip.
            val output = temporary.getAbsolutePath().replace(".temp", "")
            val lottie = File(output)
            val success = temporary.renameTo(lottie)
            lottie.toString()
            LottieLog.debug()
            // A failed rename is only logged, and the parsed result is still returned.
            if (!success)
            {
                LottieLog.warning("Unable to rename cache file " + temporary.getAbsolutePath() + " to " + lottie.getAbsolutePath() + ".");
            }
        }
        return result
    }

    override fun onConfirm() {
        val appCompatActivity = target as DownloadDialog
        // On API 33 and up, a nonzero permission check launches the request and returns without
        // downloading, showing a toast or dismissing.
        if (Build.VERSION.SDK_INT >= 33 && ContextHelper.checkSelfPermission(
                appCompatActivity.hostContext, "android.permission.POST_NOTIFICATIONS"
            ) != 0
        ) {
            appCompatActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            return
        }
        val generalVideoInfo = appCompatActivity.videoInfo
        // The file name is the video name plus an extension from the resolution. For example, name
        // clip with resolution Audio gives clip.mp3, Image gives clip.jpg, and anything else gives
        // clip.mp4.
        val string: String = if (generalVideoInfo?.videoResolution == "Audio") {
            val sb = StringBuilder()
            val generalVideoInfo4 = appCompatActivity.videoInfo
            sb.append(generalVideoInfo4?.videoName)
            sb.append(".mp3")
            sb.toString()
        } else {
            val generalVideoInfo5 = appCompatActivity.videoInfo
            if (generalVideoInfo5?.videoResolution == "Image") {
                val sb = StringBuilder()
                val generalVideoInfo6 = appCompatActivity.videoInfo
                sb.append(generalVideoInfo6?.videoName)
                sb.append(".jpg")
                sb.toString()
            } else {
                val sb = StringBuilder()
                val generalVideoInfo7 = appCompatActivity.videoInfo
                sb.append(generalVideoInfo7?.videoName)
                sb.append(".mp4")
                sb.toString()
            }
        }
        val generalVideoInfo8 = appCompatActivity.videoInfo
        // The download starts only when the link, name, thumbnail, Chunked flag, host context and
        // AppClass.instance are all present.
        if(generalVideoInfo8 != null)
        {
            val str = generalVideoInfo8.videoLink
            if(str != null)
            {
                val generalVideoInfo9 = appCompatActivity.videoInfo
                if(generalVideoInfo9 != null && generalVideoInfo9.videoName != null)
                {
                    val generalVideoInfo10 = appCompatActivity.videoInfo
                    if(generalVideoInfo10 != null && generalVideoInfo10.thumb != null)
                    {
                        val generalVideoInfo11 = appCompatActivity.videoInfo
                        if(generalVideoInfo11 != null)
                        {
                            val isChunked = generalVideoInfo11.Chunked
                            if(isChunked != null)
                            {
                                val booleanValue = isChunked
                                val activity = appCompatActivity.hostContext
                                if(activity != null && AppClass.instance != null)
                                {
                                    AppClass.startVideoDownload(
                                        activity, str, string, "", false, booleanValue, generalVideoInfo8.videoType
                                    )
                                }
                            }
                        }

                    }
                }

            }
            // The toast, onDownloadStarted and dismiss run whenever videoInfo is present, whether
            // or not the download call above ran.
            val activity2 = appCompatActivity.hostContext
            var string2: String? = null
            if(activity2 != null)
            {
                val resources = activity2.getResources()
                if(resources != null)
                {
                    string2 = resources.getString(2132017328)
                }
            }
            // Without a host context the toast is given no context and no text.
            Toast.makeText(activity2, string2, 0).show()
            appCompatActivity.onDownloadStarted.invoke()
            appCompatActivity.dismiss()
        }
    }

    public override fun onPlay(mediaview: MediaView) {
    }
}
