/*
 * Adapts one payload object to many unrelated callback, loader, reader and bridge interfaces. The
 * constructor fixes an integer typeTag and usually the payload, and each method then casts that
 * payload to the type it expects, so calling a method on an instance built with another payload
 * fails at the cast. create, perform and toString branch on typeTag: create picks an asset or URI
 * loader, perform picks a swipe dismiss or a pager step, and toString formats a ContentInfo or
 * falls back to the default. The descriptor-copier methods ignore their arguments and return the
 * same instance, so build hands back only the payload. The ByteBuffer methods share one buffer
 * position, so reads and skips move a single cursor in call order.
 */
package app.bridge

import types.TypeRef

import app.core.BrowserFragment
import app.core.DispatchTask
import app.core.EventDispatcher

import app.download.fragment.DownloadFragment
import app.download.fragment.DownloadTask

import loaders.AssetFetcherSource
import loaders.AssetModelLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.UriFetcherFactory
import loaders.UriLoader

import compat.ContentInfoSource
import compat.PortWrapper

import attribution.AttributionSession
import attribution.ApiRequest
import attribution.DeepLinkParams
import attribution.PushState
import attribution.RequestHandler
import attribution.SessionPrefs
import attribution.StringUtils

import accessibility.NodeInfoRef
import accessibility.NodeProviderHost
import accessibility.NodeProviderWrapper

import actions.ActionHandler
import ads.AppOpenAdapter
import annotations.AnnotationsRef
import androidx.viewbinding.ViewBinding as LayoutBinding
import bitmap.ByteReader
import bitmap.EndOfStreamException
import boundary.BoundaryProxy
import descriptors.ClassRef
import descriptors.DescriptorCopier
import descriptors.FunctionRef
import descriptors.MemberKind
import descriptors.ModalityRef
import descriptors.OwnerDescriptor
import descriptors.VisibilityRef
import encoders.EncoderEntry
import graph.NeighborProvider
import helpers.ContextHelper
import items.ItemStore
import lists.ListHelper
import logs.LogUtil
import mapping.ClassMapper
import menu.MenuCallback
import menu.MenuItemImpl
import menu.SubMenuImpl
import names.NameRef
import options.EncoderRef
import options.OptionsRef
import pager.PagerAccessibility
import peers.PeerFactory
import compat.ContextHelper as PermissionHelper
import receivers.ReceiverParameter
import resources.ResourceRef
import synthetic.SyntheticFunction
import tasks.LicenseTask
import text.StringHelper
import transcode.Transcoder
import app.network.Refreshable
import webmessage.WebMessageData
import webmessage.WebMessageListenerAdapter

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.widget.j0_2
import androidx.appcompat.widget.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.data.e_2
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import android.graphics.Bitmap
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue

import kotlin.math.min

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

class BridgeHolder : WebMessageListenerBoundaryInterface, DescriptorCopier, LayoutBinding, NodeProviderHost,
    NeighborProvider, Refreshable, LoaderFactory, AssetFetcherSource, UriFetcherFactory, ContentInfoSource,
    ByteReader, PAGAppOpenAdInteractionListener, Transcoder, ActionHandler, RequestHandler,
    OnFailureListener, WebViewFactory, j0_2, MenuCallback, q_2 {

    /**
     * Selects the behaviour of create, perform and toString; the context, ContentInfo and
     * ByteBuffer constructors fix it at 11, 15 and 17.
     */
    @JvmField
    val typeTag: Int

    /**
     * The single backing object for every interface method, each of which casts it to its own
     * expected type; it stays null after the (typeTag, flag) constructor until a caller assigns
     * it.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Leaves payload null, so a caller must assign the public field before any method that casts
     * it.
     */
    constructor(typeTag: Int, flag: Boolean) {
        this.typeTag = typeTag
    }

    /**
     * The pairing is not checked: a tag-13 instance needs an AssetManager and a tag-5 instance
     * needs a SwipeDismissBehavior, or create and perform fail at the cast.
     */
    constructor(payload: Any?, typeTag: Int) {
        this.typeTag = typeTag
        this.payload = payload
    }

    constructor(context: Context) {
        this.typeTag = 11
        this.payload = ContextHelper(context)
    }

    /**
     * Tag 19 gets a fresh ItemStore and tag 29 an empty list that hasRegistered scans. Every other
     * tag gets a NodeProviderWrapper that is handed this instance before construction finishes.
     */
    constructor(typeTag: Int) {
        this.typeTag = typeTag
        this.payload = when (typeTag) {
            19 -> ItemStore()
            29 -> ArrayList<Any?>()
            else -> NodeProviderWrapper(this)
        }
    }

    /**
     * Tag 15 marks a ContentInfo payload, which getFlags, getSource, getClip, getWrapped and
     * toString read.
     */
    constructor(info: ContentInfo) {
        this.typeTag = 15
        this.payload = info
    }

    constructor(buffer: ByteBuffer) {
        this.typeTag = 17
        this.payload = buffer
        // Sets the order on the caller's buffer object itself, so the change is visible outside.
        // readUnsignedShort still assembles its bytes high byte first by hand.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Like every other with* method, ignores its argument and returns this, so a chain of copier
     * calls changes nothing before build.
     */
    override fun withValueParameters(parameters: List<*>): DescriptorCopier {
        return this
    }

    @Throws(EndOfStreamException::class)
    override fun readUnsignedByte(): Short {
        val buffer = this.payload as ByteBuffer
        // Checking remaining first makes an exhausted buffer raise EndOfStreamException rather
        // than the buffer's own underflow error.
        if (buffer.remaining() < 1) {
            throw EndOfStreamException()
        }
        // Masking with 0xff turns a signed byte into 0..255, so a stored -1 reads as 255.
        return (buffer.get().toInt() and 0xff).toShort()
    }

    override fun withVisibility(visibility: VisibilityRef): DescriptorCopier {
        return this
    }

    /**
     * Uses the AssetManager passed in, not the payload, so this works whatever the payload is.
     */
    override fun buildAssetFetcher(manager: AssetManager, path: String): e_2 {
        return com.bumptech.glide.load.data.j(manager, path, 0)
    }

    /**
     * Requires the ContentInfo payload from the tag-15 constructor.
     */
    override fun getFlags(): Int {
        return (this.payload as ContentInfo).flags
    }

    override fun withName(name: NameRef): DescriptorCopier {
        return this
    }

    override fun withPreservedSource(): DescriptorCopier {
        return this
    }

    /**
     * Always returns null, whatever the index.
     */
    fun getCachedHandler(i: Int): NodeInfoRef? {
        return null
    }

    /**
     * Always returns null, whatever the index.
     */
    fun getCachedProvider(i: Int): NodeInfoRef? {
        return null
    }

    // Returns the encoder of the first entry whose data class accepts the given class
    @Synchronized
    fun hasRegistered(c: Class<*>): EncoderRef? {
        // The payload must be the list from the tag-29 constructor. @Synchronized serialises calls
        // on this instance. The first match wins: with entries for Any and then String, looking up
        // String returns the Any encoder. An empty list or no match gives null.
        val size = (this.payload as ArrayList<*>).size
        for (i in 0 until size) {
            val element = (this.payload as ArrayList<*>)[i] as EncoderEntry
            if (element.dataClass.isAssignableFrom(c)) {
                return element.encoder
            }
        }
        return null
    }

    /**
     * Needs an ApiRequest payload for its timestamp. Returns early when no ddlHandler is
     * configured, when more than 60 seconds have passed since the request, or when the app was
     * opened from a push link. Otherwise it may merge query parameters into url and, with a link
     * handler configured, writes a debug log of the url.
     */
    fun handleDeepLink(session: AttributionSession, link: String?) {
        var url = link
        if (session.config.ddlHandler == null) {
            ApiRequest.logger.debugFormat("DDLHandler is not configured, ignoring callback for url = %s", url)
            return
        }
        // Strictly greater than 60 times out, so a callback at exactly 60 seconds still proceeds.
        if (StringUtils.secondsSince((this.payload as ApiRequest).getTimestamp()) > 60L) {
            ApiRequest.logger.debugFormat("DDLHandler timedout. timeout = %dms", 60L)
            return
        }
        // A null link parses as an empty string, so uri is never null here.
        val uri = Uri.parse(url ?: "")
        if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(uri.toString())) {
            val baseUri = Uri.parse(url)
            val builder = baseUri.buildUpon()
            val forwardParams = uri.getQueryParameter("_forward_params")
            // A missing _forward_params is null and fails the emptiness check, so merging happens
            // only when the value is exactly "2".
            if (!StringUtils.isEmpty(forwardParams) && forwardParams == "2") {
                val existing = HashSet(baseUri.queryParameterNames)
                for (name in uri.queryParameterNames) {
                    // Names listed in DeepLinkParams.reserved and names the base uri already
                    // carries are never appended, so no existing parameter is duplicated or
                    // overwritten.
                    if (!DeepLinkParams.reserved.contains(name) && !existing.contains(name)) {
                        builder.appendQueryParameter(name, uri.getQueryParameter(name))
                    }
                }
                // url is rebuilt whenever merging runs, even if no parameter was appended.
                url = builder.build().toString()
            }
        }
        // The push check comes after the merge, so a push-opened app skips the handler with the
        // merged url discarded.
        if (PushState.getInstance().openedFromPush) {
            StringUtils.logger.debug("Push notifications: app was opened with push notification link, skipping deeplink handler invocation.")
            return
        }
        val linkHandler = AttributionSession.instance.config.linkHandler
        // linkHandler comes from the shared AttributionSession instance, not from the session
        // argument used for the ddlHandler check.
        if (url != null && linkHandler != null) {
            Log.d("Singular987654", "Deep link handled: " + url)
        }
    }

    /**
     * Requires a BrowserFragment payload. The error is always logged; it is posted as a
     * DispatchTask with the constant 5 only when the dispatcher has a handler.
     */
    fun handleStreamNotFoundException(e: Exception) {
        LogUtil.logError("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher: EventDispatcher = (this.payload as BrowserFragment).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, e, 5))
        }
    }

    /**
     * Always returns false, whatever the arguments.
     */
    fun onCompleteRequest(requestCode: Int, resultCode: Int, data: Bundle?): Boolean {
        return false
    }

    override fun onMenuItemSelected(menu: MenuItemImpl, allMenusAreClosing: Boolean) {
        // For a submenu, the root of its parent menu is closed first, and the event is forwarded
        // afterwards.
        if (menu is SubMenuImpl) {
            (menu.parentMenu as MenuItemImpl).getRootMenu().close(false)
        }
        val callback = (this.payload as androidx.appcompat.widget.m_2).e
        // Forwarded with the same arguments only when the value read from the payload is non-null.
        callback?.onMenuItemSelected(menu, allMenusAreClosing)

    }

    override fun withOwner(owner: OwnerDescriptor): DescriptorCopier {
        return this
    }

    /**
     * Requires a SyntheticFunction payload. Because the with* calls copy nothing, callers receive
     * that same object.
     */
    override fun build(): FunctionRef {
        return this.payload as SyntheticFunction
    }

    override fun withTypeParameters(parameters: List<*>): DescriptorCopier {
        return this
    }

    /**
     * The payload must be the provider factory. The raw handler it returns is wrapped by
     * BoundaryProxy.castTo into the typed provider interface, and getStatics and
     * getWebkitToCompatConverter follow the same pattern.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryProxy.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (this.payload as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    @Throws(EndOfStreamException::class)
    override fun readUnsignedShort(): Int {
        // The first byte read is the high byte: bytes 0x12 then 0x34 give 0x1234 = 4660. If only
        // one byte remains, that byte is consumed before EndOfStreamException is thrown.
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    override fun withExtension(extension: ReceiverParameter): DescriptorCopier {
        return this
    }

    override fun onSubMenuSelected(subMenu: MenuItemImpl): Boolean {
        val presenter = this.payload as androidx.appcompat.widget.m_2
        // Returns false without forwarding when the submenu is the very object held in the
        // payload's field c.
        if (subMenu === presenter.c) {
            return false
        }
        // Throws IllegalStateException when the submenu's item is null, and fails at the cast when
        // subMenu is not a SubMenuImpl.
        checkNotNull((subMenu as SubMenuImpl).item)
        val callback = presenter.e
        if (callback != null) {
            return callback.onSubMenuSelected(subMenu)
        }
        // Also returns false when nothing is set to forward to.
        return false
    }

    override fun withNullability(): DescriptorCopier {
        return this
    }

    /**
     * Requires a ConstraintLayout payload, which serves as the binding's root view.
     */
    override fun getRoot(): View {
        return this.payload as ConstraintLayout
    }

    override fun getSource(): Int {
        return (this.payload as ContentInfo).source
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryProxy.castTo(
            StaticsBoundaryInterface::class.java,
            (this.payload as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getSupportedFeatures(): Array<String> {
        // A fixed list that does not depend on the payload, unlike supportedFactoryFeatures.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryProxy.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (this.payload as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun withStability(): DescriptorCopier {
        return this
    }

    override fun buildFetcher(uri: Uri): e_2 {
        // Each call builds a new fetcher for the uri over the shared ContentResolver payload.
        return com.bumptech.glide.load.data.a_2(this.payload as ContentResolver, uri, 1)
    }

    override fun withOptions(): DescriptorCopier {
        return this
    }

    override fun read(length: Int, bytes: ByteArray): Int {
        val buffer = this.payload as ByteBuffer
        // Copies at most length bytes into the start of bytes. With 10 bytes remaining and a
        // length of 4, it copies 4 and returns 4. With 3 remaining, it copies 3.
        val count = min(length, buffer.remaining())
        if (count == 0) {
            // Returns -1 for end of stream when the buffer is empty and also when length is 0.
            return -1
        }
        buffer.get(bytes, 0, count)
        return count
    }

    override fun getWrapped(): ContentInfo {
        return this.payload as ContentInfo
    }

    /**
     * Requires an ApiRequest payload. Returns true only for code 200 whose JSON status is "ok" in
     * any case, after these side effects: it records the SDID start-session flag once, passes any
     * deferred link to handleDeepLink, opens a resolved link within the timeout, stores
     * attribution info, and starts a license fetch once per id. Malformed JSON is logged and gives
     * false.
     */
    override fun handle(event: AttributionSession, code: Int, body: String?): Boolean {
        val request = this.payload as ApiRequest
        try {
            if (code == 200) {
                val jSONObject = JSONObject(body)
                if (jSONObject.optString("status", "").equals("ok", ignoreCase = true)) {
                    // Runs only when the request's "k" value equals SDID and the flag is not yet
                    // recorded. The flag is committed synchronously, and any failure is logged and
                    // swallowed so the response is still handled.
                    if (request.containsKey("k") && (request.get("k") as String).equals("SDID", ignoreCase = true) &&
                        !SessionPrefs.getInstance().didSendStartSessionWithSdid(event.context)
                    ) {
                        val prefs = SessionPrefs.getInstance()
                        val context = event.context
                        val logger = SessionPrefs.logger
                        try {
                            logger.debug("setting pref did send start session with SDID to true")
                            prefs.sentWithSdid = true
                            val edit = context.getSharedPreferences("singular-pref-session", 0).edit()
                            edit.putBoolean("DID_SEND_START_SESSION_WITH_SDID", prefs.sentWithSdid)
                            edit.commit()
                        } catch (th: Throwable) {
                            logger.debug("failed setting pref did send start session with SDID")
                        }
                    }
                    // optString with a null fallback gives null for absent keys. handleDeepLink
                    // runs when either ddl or deferred_passthrough is non-empty, but only ddl is
                    // passed, so a passthrough alone calls it with null.
                    val ddl: String? = jSONObject.optString("ddl", null)
                    val passthrough: String? = jSONObject.optString("deferred_passthrough", null)
                    if (!AttributionSession.instance.config.ddlHandled &&
                        (!StringUtils.isEmpty(ddl) || !StringUtils.isEmpty(passthrough))
                    ) {
                        handleDeepLink(event, ddl)
                    }
                    val resolvedLink: String? = jSONObject.optString("resolved_singular_link", null)
                    if (!StringUtils.isEmpty(resolvedLink)) {
                        // toBoolean accepts only "true" in any case, and the response must also
                        // arrive within resolveTimeout seconds of the request timestamp.
                        val resolveRequired = request.get("singular_link_resolve_required") as String?
                        if (resolveRequired != null && resolveRequired.toBoolean() &&
                            StringUtils.secondsSince(request.getTimestamp()) < AttributionSession.instance.config.resolveTimeout
                        ) {
                            StringUtils.openLink(Uri.parse(resolvedLink))
                        }
                    }
                    val attributionInfo: JSONObject? = jSONObject.optJSONObject("attribution_info")
                    // Attribution info is stored only when the ok response carries it.
                    if (attributionInfo != null) {
                        event.setAttributionInfo(attributionInfo)
                    }
                    // The preference keyed by the license id is committed before the thread
                    // starts, so each id starts at most one LicenseTask, even if that fetch later
                    // fails.
                    val licenseId = request.get("u") as String?
                    if (!StringUtils.isEmpty(licenseId) &&
                        !event.context.getSharedPreferences("singular-licensing-api", 0).getBoolean(licenseId, false)
                    ) {
                        val edit = event.context.getSharedPreferences("singular-licensing-api", 0).edit()
                        edit.putBoolean(licenseId, true)
                        edit.commit()
                        ApiRequest.logger.debug("Trying to fetch license key from the Licensing Service")
                        // The fetch runs on a new thread, so handle returns true without waiting
                        // for it.
                        Thread(LicenseTask(this, event, licenseId, false, 6)).start()
                    }
                    return true
                }
            }
            // Non-200 codes and non-ok statuses both return false with no side effects.
            return false
        } catch (e2: JSONException) {
            ApiRequest.logger.errorWithCause("error in handle()", e2)
            return false
        }
    }

    override fun withType(type: TypeRef): DescriptorCopier {
        return this
    }

    override fun getClip(): ClipData {
        return (this.payload as ContentInfo).clip
    }

    override fun onAdClicked() {
        // Each ad event is forwarded only when the AppOpenAdapter payload has a callback.
        val callback = (this.payload as AppOpenAdapter).adCallback
        if (callback != null) {
            callback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val callback = (this.payload as AppOpenAdapter).adCallback
        if (callback != null) {
            callback.onAdClosed()
        }
    }

    override fun onAdShowed() {
        val callback = (this.payload as AppOpenAdapter).adCallback
        if (callback != null) {
            // Showing the ad reports opened and then impression, in that order.
            callback.onAdOpened()
            callback.reportAdImpression()
        }
    }

    override fun onFailure(e: Exception) {
        StringUtils.logger.error("Utils: fetch app set id failed with exception: " + StringUtils.describe(e))
        // appSetIdTime is set to -1.0 on failure, before the queue is fed.
        StringUtils.appSetIdTime = -1.0
        @Suppress("UNCHECKED_CAST")
        (this.payload as LinkedBlockingQueue<Any?>).offer("")
    }

    @Throws(JSONException::class)
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // Converts the raw boundary handlers into typed objects and then calls the
        // WebMessageListenerAdapter payload. When the payload feature is supported, type 0 is read
        // as a string and type 1 as an array buffer; without the feature, the plain data is used.
        // Any other payload type yields no message data, and the listener is not called.
        val peer = BoundaryProxy.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        // A message without ports yields an empty wrapper array.
        val ports = peer.ports ?: emptyArray()
        val portWrappers = arrayOfNulls<PortWrapper>(ports.size)
        for (i in ports.indices) {
            val portHandler = ports[i]
            val wrapper = PortWrapper(11)
            wrapper.port = BoundaryProxy.castTo(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
            portWrappers[i] = wrapper
        }
        val messageData: WebMessageData?
        if (FeatureRegistry.messagePayload.isSupportedByWebView()) {
            val payloadInterface = BoundaryProxy.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                peer.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            val type = payloadInterface.type
            messageData = when (type) {
                0 -> WebMessageData(payloadInterface.asString, portWrappers)
                1 -> WebMessageData(payloadInterface.asArrayBuffer, portWrappers)
                else -> null
            }
        } else {
            messageData = WebMessageData(peer.data, portWrappers)
        }
        if (messageData != null) {
            val replyBoundary: IsomorphicObjectBoundaryInterface = BoundaryProxy.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface
            // The reply handler is cast to the JS reply boundary, and its peer, obtained through a
            // PeerFactory, is cast to ReplyProxy for the listener.
            val proxy = replyBoundary.getOrCreatePeer(PeerFactory(replyBoundary, 2)) as ReplyProxy
            (this.payload as WebMessageListenerAdapter).onPostMessage(view, messageData, sourceOrigin, isMainFrame, proxy)
        }
    }

    /**
     * Tag 13 needs an AssetManager payload. Every other tag builds a UriLoader whose fetchers
     * come from buildFetcher and so need a ContentResolver payload.
     */
    override fun create(z: LoaderRegistry): Loader {
        return when (this.typeTag) {
            13 -> AssetModelLoader(0, this.payload as AssetManager, this)
            else -> UriLoader(this)
        }
    }

    override fun perform(view: View): Boolean {
        when (this.typeTag) {
            // Tag 5 dismisses through the SwipeDismissBehavior payload by shifting the view a full
            // width and making it transparent. It returns false and leaves the view untouched when
            // the behaviour refuses.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val behavior = this.payload as SwipeDismissBehavior<View>
                var result = true
                if (behavior.canSwipeDismissView(view)) {
                    // layoutDirection 1 is View.LAYOUT_DIRECTION_RTL. Direction 0 in RTL, or 1 in
                    // LTR, moves left by -width; otherwise the view moves right. For example,
                    // width 300, direction 0 and LTR shift the view by +300.
                    val isRtl = view.layoutDirection == 1
                    val direction = SwipeDismissAccess.swipeDirection(behavior)
                    view.offsetLeftAndRight(
                        if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
                    )
                    view.alpha = 0.0f
                } else {
                    result = false
                }
                return result
            }
            else -> {
                // Other tags treat the view as the pager. The target comes from this view's
                // current item, so current item 2 gives 3, but it is applied to the pager held by
                // the payload.
                val pager = view as ViewPager2
                val accessibility = this.payload as PagerAccessibility
                val target = pager.currentItem + 1
                val owner = accessibility.viewPager as ViewPager2
                // The next page is requested only when user input is enabled on the pager, yet true is returned either
                // way.
                if (owner.isUserInputEnabled) {
                    owner.setCurrentItem(target, true)
                }
                return true
            }
        }
    }

    /**
     * Requires a ClassMapper payload. Gives one neighbour per supertype whose declaration's
     * original is a ClassRef, replaced by the mapper's result when there is one; supertypes
     * without such a declaration are omitted. Order follows the supertype list, and duplicates are
     * kept.
     */
    override fun getNeighbors(node: Any?): Iterable<*> {
        val mapper = this.payload as ClassMapper
        val supertypes = (node as ClassRef).getTypeConstructor().getSupertypes()
        val result = ArrayList<ClassRef>()
        for (supertype in supertypes as Iterable<*>) {
            val classifier = (supertype as TypeRef).getConstructor().getDeclaration()
            val original = classifier?.getOriginal()
            val classRef = original as? ClassRef
            var mapped: ClassRef? = null
            if (classRef != null) {
                mapped = mapper.mapClass(classRef)
                if (mapped == null) {
                    mapped = classRef
                }
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun withKind(kind: MemberKind): DescriptorCopier {
        return this
    }

    override fun skip(count: Long): Long {
        val buffer = this.payload as ByteBuffer
        // Clamped to the bytes remaining: skipping 100 with 40 left moves 40 and returns 40.
        val skipped = min(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    override fun withAdditionalAnnotations(
        additionalAnnotations: AnnotationsRef
    ): DescriptorCopier {
        return this
    }

    override fun toString(): String {
        return when (this.typeTag) {
            // Only tag 15 prints the ContentInfo inside; other tags use the default Any.toString.
            15 -> "ContentInfoCompat{" + (this.payload as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun transcode(resource: ResourceRef?, options: OptionsRef?): ResourceRef? {
        // The Resources payload is cast before the null check, so a wrong payload fails even for
        // null input. A non-null resource must hold a Bitmap.
        val resources = this.payload as Resources
        if (resource == null) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return LazyBitmapDrawableResource.obtain(resources, resource as Resource<Bitmap>)
    }

    override fun withRequiredFlags(): DescriptorCopier {
        return this
    }

    override fun withUserDataKey(): DescriptorCopier {
        return this
    }

    override fun withModality(modality: ModalityRef): DescriptorCopier {
        return this
    }

    override fun refresh() {
        // Requires a DownloadFragment payload. From API 33, a missing notification permission
        // launches the request and returns without starting a download. Otherwise it names the
        // file by media kind, may merge a second link, starts the download when every field is
        // present, and then shows a toast and schedules DownloadTask.
        val fragment = this.payload as DownloadFragment
        // checkSelfPermission returns 0 when granted, so any other result triggers the request.
        if (Build.VERSION.SDK_INT >= 33 &&
            PermissionHelper.checkSelfPermission(fragment.hostContext, "android.permission.POST_NOTIFICATIONS") != 0
        ) {
            fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            return
        }
        var toastText: String? = null
        val fileName: String
        val isVideo: Boolean
        // Resolution "Audio" gives .mp3 and marks the item as non-video. "Image" gives .jpg but
        // still counts as video, like every other resolution, which gets .mp4.
        if (fragment.videoInfo?.videoResolution == "Audio") {
            val builder = StringBuilder()
            fileName = com.google.android.gms.ads.internal.client.a_2.j(builder, fragment.videoInfo?.videoName, ".mp3")
            isVideo = false
        } else {
            val builder: StringBuilder
            val name: String?
            val extension: String
            if (fragment.videoInfo?.videoResolution == "Image") {
                builder = StringBuilder()
                name = fragment.videoInfo?.videoName
                extension = ".jpg"
            } else {
                builder = StringBuilder()
                name = fragment.videoInfo?.videoName
                extension = ".mp4"
            }
            fileName = com.google.android.gms.ads.internal.client.a_2.j(builder, name, extension)
            isVideo = true
        }
        var videoLink: String? = fragment.videoInfo?.videoLink
        val info = fragment.videoInfo
        if (info != null) {
            val domainName = info.domainName
            // Applies only to items counted as video whose domain contains the lowercase text
            // "facebook", and only when videos holds at least two entries.
            if (domainName != null && domainName.contains("facebook", ignoreCase = false) && isVideo &&
                fragment.videos.size > 1
            ) {
                // Facebook videos carry their audio track as a second link appended to the video link
                videoLink = StringHelper.builderOf(videoLink, " -(*")
                    .append((ListHelper.pick(1, fragment.videos) as GeneralVideoInfo).videoLink)
                    .append("*)-").toString()
                androidx.fragment.app.k_2.y("downloadAudioWithIt: ", videoLink, "downloadAudioWithIt")
            }
        }
        // The download call needs the name, thumb, link, Chunked, videoType, a host context and an
        // AppClass instance. The toast, onDownloadStarted and the delayed task still run whenever
        // videoInfo is non-null, even if the download call was skipped.
        if (fragment.videoInfo != null) {
            if (fragment.videoInfo?.videoName != null) {
                val thumb = fragment.videoInfo?.thumb
                if (thumb != null && videoLink != null) {
                    val chunked = fragment.videoInfo?.Chunked
                    if (chunked != null) {
                        val videoType = fragment.videoInfo?.videoType
                        if (videoType != null) {
                            val context = fragment.hostContext
                            if (context != null && AppClass.instance != null) {
                                AppClass.startVideoDownload(context, videoLink, fileName, thumb, false, chunked, videoType)
                            }
                        }
                    }
                }
            }
            val context = fragment.hostContext
            if (context != null) {
                val resources = context.resources
                if (resources != null) {
                    // toastText stays null without a context or resources, and the toast is then
                    // shown with null text.
                    toastText = resources.getString(2132017328)
                }
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, toastText, 0).show()
            fragment.onDownloadStarted.invoke()
            // DownloadTask runs on the main thread 500 ms after onDownloadStarted.
            Handler(Looper.getMainLooper()).postDelayed(DownloadTask(fragment, 3), 500L)
        }
    }

    override fun supportedFactoryFeatures(): Array<String> {
        // Reports whatever the factory payload returns, unlike the fixed getSupportedFeatures
        // list.
        return (this.payload as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }
}
