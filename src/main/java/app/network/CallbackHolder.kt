/*
 * Serves as one adapter object that implements many unrelated callback, provider and visitor
 * interfaces, with a single field holding whatever the chosen constructor stored. The constructors
 * put different things in that field: a caching provider, an unmodifiable map, a deserialization
 * setup, package fragments, an id, a byte reader or a stack. Each override casts the field to the
 * one type its role needs, such as a download task, a menu popup, a byte reader, a header reader,
 * a pending ad load or a stack. The constructor used therefore decides which methods can be
 * called, and any other method fails its cast with ClassCastException.
 */
package app.network

import common.MultiHandler

import android.content.Context
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.H0

import com.bytedance.sdk.component.fFV.rk.AXL
import com.bytedance.sdk.component.fFV.rk.Pa
import com.bytedance.sdk.component.fFV.rk.aAs
import com.bytedance.sdk.component.fFV.rk.fFV_2

import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions

import adcache.AdCache
import adformats.LoadedAd
import adload.AdLoadListener
import adload.AdRequestInfo
import adtasks.PendingLoad
import appcontext.ContextBinding
import attributes.AttributeTranslators
import builtinproto.SerializerProtocol
import builtins.BuiltIns
import bytestrings.ByteSeq
import bytestrings.RopeBytes
import caching.CachingProvider
import checking.TypeChecker
import constants.ClassLiteral
import androidx.media3.common.text.Cue as SubtitleCue
import cues.SubtitleCueBuilder
import deps.ValueSource
import descriptors.ClassEntry
import deserialization.DeserializationDefaults
import deserialization.DeserializationSetup
import download.DownloadTask
import errors.Reporter
import header.HeaderReader
import header.StringArrayCollector
import holders.ValueBox
import javapackages.PackageFragments
import javascopes.PackageFragment
import jvmbuiltins.PlatformBuiltIns
import kotlinclass.ArgumentVisitor
import kotlinclass.ArrayArgumentVisitor
import kotlinclass.TypeDeserializers
import loaders.AnnotationConstantLoader
import lookup.LookupSource
import androidx.media3.common.util.Assertions as Checks
import androidx.media3.common.util.Consumer as Callback
import androidx.media3.common.util.ParsableByteArray as ByteReader
import androidx.media3.common.util.Util as Utils
import menu.MenuEntry
import menu.MenuInfo
import menu.MenuModel
import menu.MenuPopup
import missing.MissingClasses
import modules.ModuleNode
import names.ClassIdentifier
import names.QualifiedName
import names.SimpleName
import navigation.ItemSelector
import platform.ClassPartsSource
import platform.DeclarationRule
import platform.PlatformDefaults
import reflection.JavaClassRef
import storage.Storage
import subtitle.CueParser
import androidx.media3.extractor.text.CuesWithTiming as TimedCues
import androidx.media3.extractor.text.SubtitleParser.OutputOptions
import tasks.PostedAction
import webvtt.CueInfoBuilder
import webvtt.CueTextParser

import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Stack
import java.util.UUID
import java.util.regex.Pattern

import kotlin.jvm.internal.Intrinsics

class CallbackHolder : ComponentSupplier, ValueSource, ArgumentVisitor,
    AdLoadListener, H0, aAs, CueParser, ItemSelector {

    /**
     * Set once by whichever constructor ran and never reassigned; every method reads it through a
     * cast to the type its role expects.
     */
    @JvmField
    val value: Any?

    constructor(value: Any?) {
        // Stores the object unchanged, for roles whose object is built by the caller, such as a
        // DownloadTask, Menu, MenuPopup, HeaderReader, PendingLoad, ValueBox or BaseApplication.
        this.value = value
    }

    /**
     * Builds a nested chain: the context binding and both integrity objects feed a MultiHandler,
     * which is wrapped in a caching provider and then in b_2. The stored value is a caching
     * provider over that b_2.
     */
    constructor(context: Context) {
        val binding = ContextBinding(context)
        val integrityProvider = CachingProvider.of(com.google.android.play.core.integrity.k_2.b)
        val integrityFactory = com.google.android.play.core.integrity.c_2(binding)
        val handlerProvider = CachingProvider.of(MultiHandler(binding, integrityProvider, integrityFactory, 28))
        value = CachingProvider.of(androidx.viewpager2.widget.b_2(handlerProvider))
    }

    constructor(
        source: androidx.viewpager2.widget.b_2
    ) {
        // Copies source.a into a new HashMap before wrapping it, so later changes to the source
        // map do not show through, and callers of the stored map cannot modify it.
        value = Collections.unmodifiableMap(HashMap<Any?, Any?>(source.a as HashMap<*, *>))
    }

    /**
     * Gathers the collaborators a DeserializationSetup needs and stores the assembled setup,
     * filling fixed defaults for the reporter, type deserializer, fictitious factories and
     * extension registry.
     */
    constructor(
        storage: Storage,
        module: ModuleNode,
        classDataFinder: MultiHandler,
        annotationLoader: AnnotationConstantLoader,
        packageFragments: PackageFragments,
        missingClasses: MissingClasses,
        typeChecker: TypeChecker,
        translators: AttributeTranslators
    ) {
        val errorReporter = Reporter.DEFAULT
        val builtIns: BuiltIns = module.builtIns
        val platformBuiltIns: PlatformBuiltIns? = builtIns as? PlatformBuiltIns
        val typeDeserializer = TypeDeserializers.DEFAULT
        val fictitiousFactories: Iterable<Any?> = emptyList<Any?>()
        // The parts source and the declaration rule both come from the built-ins' customizer only
        // when the module's built-ins are platform built-ins. Otherwise the permissive defaults
        // noParts and allowAll apply.
        val partsSource: ClassPartsSource = platformBuiltIns?.customizer() ?: PlatformDefaults.noParts
        val declarationRule: DeclarationRule = platformBuiltIns?.customizer() ?: PlatformDefaults.allowAll
        val registry = SerializerProtocol.extensionRegistry
        val samResolver = com.google.android.flexbox.c_2(storage, emptyList<Any?>())
        value = DeserializationSetup(
            storage,
            module,
            classDataFinder,
            annotationLoader,
            packageFragments,
            errorReporter,
            typeDeserializer,
            fictitiousFactories,
            missingClasses,
            partsSource,
            declarationRule,
            registry,
            typeChecker,
            samResolver,
            translators.translators as List<*>,
            DeserializationDefaults.enumEntries
        )
    }

    constructor(
        packageFragments: PackageFragments
    ) {
        value = packageFragments
    }

    /**
     * A call-level IOException fails the task with code 30000 and the exception's message.
     */
    override fun rk(call: fFV_2, e: IOException) {
        DownloadTask.fail(value as DownloadTask, 30000, e.message)
    }

    /**
     * Streams a response body into the task's file from startOffset onward, buffering up to 8192
     * bytes between writes. A null response fails with 30002, a non-successful response fails with
     * its own code and message, a missing stream fails with 30003, and any thrown error fails with
     * 30001. The finally block runs on every path after a non-null response, including the early
     * return.
     */
    override fun rk(call: fFV_2, response: Pa?) {
        var input: InputStream? = null
        var body: AXL? = null
        if (response != null) {
            try {
                (value as DownloadTask).successful = response.DK()
                if ((value as DownloadTask).successful) {
                    body = response.lG()
                } else {
                    DownloadTask.fail(value as DownloadTask, response.aAs(), response.rQf())
                    return
                }
                if ((value as DownloadTask).successful && body != null) {
                    (value as DownloadTask).totalLength = body.rk() + (value as DownloadTask).startOffset
                    input = body.aAs()
                }
                if (input != null) {
                    val bytes = ByteArray(8192)
                    var total = (value as DownloadTask).startOffset
                    var progress: Long = 0
                    var read: Int
                    var sum = 0

                    while (true) {
                        // Reads into the free tail of the buffer after the sum bytes already held,
                        // so one buffer collects several short reads before a flush.
                        read = input.read(bytes, sum, 8192 - sum)
                        if (read == -1) { // read = -1 代表全部读取完毕
                            // Writes out whatever is still buffered when the stream ends without a
                            // flush boundary having been hit.
                            if (sum > 0) {
                                // Seek and write run under the task's lock, so they stay paired
                                // with respect to any other code holding the same lock on the
                                // shared file.
                                synchronized((value as DownloadTask).lock) {
                                    val r = (value as DownloadTask).file
                                    r.seek(total)
                                    r.write(bytes, 0, sum)
                                    total += sum.toLong()
                                    sum = 0
                                }
                            }
                            // If the recorded length is below the start offset, the position
                            // actually reached replaces it.
                            if ((value as DownloadTask).totalLength < (value as DownloadTask).startOffset) {
                                (value as DownloadTask).totalLength = total
                            }
                            (value as DownloadTask).listener.kEa()
                            break
                        }
                        sum += read
                        // In the example with startOffset 1000 and totalLength 21000, flushes
                        // happen at progress 8192, 16384 and finally 20000, the expected remaining
                        // length.
                        progress += read.toLong()
                        // flush every 8192 bytes or once the expected length has been read
                        val fin: Boolean = (progress % 8192L == 0L) ||
                                (progress == (value as DownloadTask).totalLength - (value as DownloadTask)
                            .startOffset)
                        (value as DownloadTask).listener.lgt()
                        (value as DownloadTask).listener.kEa()
                        if (fin) {
                            synchronized((value as DownloadTask).lock) {
                                val r = (value as DownloadTask).file
                                // 写入前记录当前的位置
                                val position = total
                                (value as DownloadTask).listener.lgt()
                                // Seeking to total before each write places every chunk right
                                // after the previous one, beginning at startOffset for a resumed
                                // download.
                                r.seek(position)
                                // 在指定位置开始写入数据
                                r.write(bytes, 0, sum)
                                total += sum.toLong()
                                // Resetting sum lets the next read start again at the front of the
                                // buffer.
                                sum = 0
                            }
                        }
                    }
                } else {
                    DownloadTask.fail(value as DownloadTask, 30003, "input_stream is empty")
                }
            } catch (e: Throwable) {
                DownloadTask.fail(value as DownloadTask, 30001, e.message)
            } finally {
                try {
                    /*释放资源*/
                    input?.close()
                    body?.close()
                    // Completion is declared only when the response was successful and the target
                    // file's length equals the expected total. Any error thrown while closing or
                    // checking is swallowed.
                    response.close()
                    /*判断下载是否成功*/
                    if ((value as DownloadTask).successful &&
                        (value as DownloadTask).targetFile.length() == (value as DownloadTask).totalLength
                    ) {
                        DownloadTask.complete(value as DownloadTask)
                    }
                } catch (e: Throwable) {
                }
            }
        } else {
            DownloadTask.fail(value as DownloadTask, 30002, "response is empty")
        }
    }

    /**
     * Only the UUID is stored in the field.
     */
    constructor(
        uid: UUID,
        schemeType: Int,
        pssh: ByteArray,
        keyIds: Array<UUID>
    ) {
        value = uid
    }

    constructor(kind: Int) {
        // Kind 15 yields a ByteReader for parseCues; any other kind yields an empty Stack for
        // balance.
        value = when (kind) {
            15 -> ByteReader()
            else -> Stack<Any?>()
        }
    }

    override fun get(): Any {
        // Expects the field to hold a BaseApplication. Each call builds a new module and component
        // instead of reusing one.
        val module = Preconditions.checkNotNull(ApplicationContextModule(value as BaseApplication?))
        Preconditions.checkBuilderRequirement(module, ApplicationContextModule::class.java)
        return ApplicationComponent(module)
    }

    override fun selectMenuItem(itemId: Int): Boolean {
        val menuItem: MenuItem = (value as Menu).getItem(itemId)
        // the navigation controller is always null here, so this always throws
        Intrinsics.checkNotNullParameter(null, "navController")
        throw NullPointerException()
    }

    override fun provide(): Any? {
        // Reads the box's content at call time, so later changes to the ValueBox are seen.
        return (value as ValueBox).content
    }

    /**
     * Cancels only the callbacks and messages posted with this menu as their token, such as a
     * pending open scheduled by a.
     */
    override fun m(menu: MenuModel, item: MenuItem) {
        (value as MenuPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears every pending callback first, so even an unknown menu, with index -1, leaves nothing
     * scheduled. The action receives the menu after this one in showingMenus, or null when this
     * menu is last.
     */
    override fun a(menu: MenuModel, item: MenuEntry) {
        (value as MenuPopup).handler.removeCallbacksAndMessages(null)
        val index = (value as MenuPopup).showingMenus.indexOfFirst { (it as MenuInfo).menu === menu }
        if (index == -1) return
        var next = if (index + 1 < (value as MenuPopup).showingMenus.size) {
            (value as MenuPopup).showingMenus[index + 1] as MenuInfo
        } else {
            null
        }
        // open the next menu after a short hover delay
        (value as MenuPopup).handler.postAtTime(
            PostedAction(this, next, item, menu, 1), menu,
            200 + SystemClock.uptimeMillis(),
        )
    }

    override fun onReset() {

    }

    override fun parseCues(
        bytes: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: OutputOptions,
        output: Callback<TimedCues>
    ) {
        val sampleData: ByteReader = value as ByteReader

        // Limits reading to the given slice, from offset up to offset plus length.
        sampleData.reset(bytes, offset + length)
        sampleData.setPosition(offset)
        val cues = ArrayList<SubtitleCue>()
        while (sampleData.bytesLeft() > 0) {
            // Each top-level box starts with an 8-byte header: a 4-byte size that includes the
            // header, then a 4-byte type.
            Checks.checkArgument(
                sampleData.bytesLeft() >= 8,
                "Incomplete Mp4Webvtt Top Level box header found."
            )
            val boxSize: Int = sampleData.readInt()
            val boxType: Int = sampleData.readInt()
            // "vttc" box
            if (boxType == 1987343459) {
                // Example: a vttc box of size 40 holding one payl box of size 32 leaves 32 bytes.
                // Reading the inner header leaves 24, the 24-byte payload leaves 0, and the loop
                // ends.
                var remainingBoxSize: Int = boxSize - 8
                var cueText: CharSequence? = null
                var buttonBuilder: SubtitleCueBuilder? = null
                while (remainingBoxSize > 0) {
                    Checks.checkArgument(
                        remainingBoxSize >= 8,
                        "Incomplete vtt cue box header found."
                    )
                    val innerBoxSize: Int = sampleData.readInt()
                    val innerBoxType: Int = sampleData.readInt()
                    remainingBoxSize -= 8
                    val payloadLength = innerBoxSize - 8
                    val sdkVersion = Utils.SDK_INT
                    // The payload is decoded as UTF-8 from the current position and then skipped,
                    // so a box of an unhandled type is still consumed.
                    val boxPayload = String(
                        sampleData.data,
                        sampleData.position,
                        payloadLength,
                        StandardCharsets.UTF_8
                    )
                    sampleData.skipBytes(payloadLength)
                    remainingBoxSize -= payloadLength
                    // "sttg" settings box
                    if (innerBoxType == 1937011815) {
                        val cueBuilder = CueInfoBuilder()
                        CueTextParser.parseSettings(
                            boxPayload,
                            cueBuilder
                        )
                        buttonBuilder = cueBuilder.toCueBuilder()
                    // "payl" text box
                    } else if (innerBoxType == 1885436268) {
                        cueText = CueTextParser.parseText(
                            null,
                            boxPayload.trim { it <= ' ' },
                            Collections.emptyList()
                        )
                    }
                }
                // A cue with no payl box still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                var cue: SubtitleCue
                if (buttonBuilder != null) {
                    buttonBuilder.text = cueText
                    cue = buttonBuilder.build()
                } else {
                    val cueHeaderPattern: Pattern = CueTextParser.cueHeaderPattern
                    val infoBuilder = CueInfoBuilder()
                    infoBuilder.text = cueText
                    cue = infoBuilder.toCueBuilder().build()
                }
                cues.add(cue)
            } else {
                // Boxes of any other type are skipped by their size minus the header.
                sampleData.skipBytes(boxSize - 8)
            }
        }
        // All cues from the sample go out in a single call, sharing the same two timing values.
        output.accept(
            TimedCues(
                cues,
                -9223372036854775807L,
                -9223372036854775807L
            )
        )
    }

    override fun getAnnotationLoader(
        annotationClassId: ClassIdentifier,
        source: SimpleName
    ): ArgumentVisitor? {
        // Returning null means nested annotation arguments are not visited.
        return null
    }

    override fun visitMemberAnnotations(memberName: SimpleName): ArrayArgumentVisitor? {
        // Only these array names get a collector, which reports back to this holder with kind 0 or
        // 1. Any other array is ignored.
        return when (memberName.asString()) {
            "data", "filePartClassNames" ->
                StringArrayCollector(this, 0)
            "strings" ->
                StringArrayCollector(this, 1)
            else ->
                null
        }
    }

    override fun visitEnd(
        name: SimpleName,
        compatqual: ClassLiteral
    ) {
    }

    override fun visitMetadataValue(
        name: SimpleName,
        value: Any?
    ) {
        // The parameter named value shadows the field, so the header reader is reached through
        // this.value.
        val reader = this.value as HeaderReader
        when (name.asString()) {
            "version" -> {
                if (value is IntArray) {
                    // A version that is not an IntArray is ignored, leaving the previous version
                    // in place.
                    reader.version = value
                }
            }
            "multifileClassName" -> {
                // A value of any other type stores null.
                reader.multifileClassName = value as? String
            }
        }
    }

    override fun visitInnerClass(
        outerName: SimpleName,
        outerClassId: ClassIdentifier,
        innerName: SimpleName,
    ) {
    }

    override fun onAdLoaded() {
        val pending = value as PendingLoad
        (pending.cache as AdCache).loadedAds.put((pending.info as AdRequestInfo).id, pending.ad as LoadedAd)
    }

    // Pushes the piece onto the length-ordered stack, merging smaller pieces into ropes
    fun balance(piece: ByteSeq) {
        if (piece.isBalanced()) {
            val size = piece.size()
            val lengths = RopeBytes.depthLengths
            var depth = Arrays.binarySearch(lengths, size)
            // Turns a miss into the index just below the insertion point. A size between
            // lengths[3] and lengths[4] searches to -5, becomes -4, then 3.
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            val nextLength = lengths[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = value as Stack<ByteSeq>
            // Merging happens only when the top of the stack is shorter than the next depth
            // length. Otherwise the piece is pushed as is.
            if (!stack.isEmpty() && stack.peek().size() < nextLength) {
                val minLength = lengths[depth]
                var merged: ByteSeq = stack.pop()
                // Pieces popped later lie to the left, so each one becomes the left child of the
                // rope built so far.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val left = stack.pop()
                    merged = RopeBytes(left, merged)
                }
                var rope = RopeBytes(merged, piece)
                while (!stack.isEmpty()) {
                    val ropeLengths = RopeBytes.depthLengths
                    var ropeDepth = Arrays.binarySearch(ropeLengths, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    // Compares the stack top against the length one depth above the rope's own
                    // depth. A top at least that long stops the merging.
                    ropeDepth++
                    val ropeNextLength = ropeLengths[ropeDepth]
                    if (stack.peek().size() >= ropeNextLength) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeBytes(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(piece)
            return
        }
        if (piece !is RopeBytes) {
            val s = piece.javaClass.toString()
            val capacity = s.length + 49
            val message = com.google.android.gms.ads.internal.client.a_2.j(
                StringBuilder(capacity),
                "Has a new type of ByteString been created? Found ", s
            )
            throw IllegalArgumentException(message)
        }
        // The left child is balanced before the right, so the pushes keep byte order.
        balance(piece.left)
        balance(piece.right)
    }

    /**
     * Resolves a nested class by first resolving its declaring class recursively and then
     * searching that class's inner-class scope. A top-level class is looked up in the first
     * package fragment of its parent package. Null results from any step yield null.
     */
    fun resolveClassDescriptor(klass: JavaClassRef): ClassEntry? {
        val fqName: QualifiedName? = klass.fqName()
        val declaringClass: Class<*>? = klass.type.declaringClass
        val outerClass: JavaClassRef? = if (declaringClass != null) JavaClassRef(declaringClass) else null
        if (outerClass != null) {
            val classifier = resolveClassDescriptor(outerClass)?.innerClassesScope()
                ?.findClassifier(klass.name(), LookupSource.FROM_JAVA_LOADER)
            if (classifier is ClassEntry) {
                return classifier
            }
        } else if (fqName != null) {
            // Only the first fragment returned for the package is searched. An empty result gives
            // null.
            val fragment = (value as PackageFragments).fragments(fqName.parent()).firstOrNull() as
                    PackageFragment?
            if (fragment != null) {
                return fragment.scope.javaScope.findClassByJavaClass(klass.name(), klass)
            }
        }
        return null
    }
}
