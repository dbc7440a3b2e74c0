/*
 * Acts as a single one-argument function whose behaviour is picked by kind; state and owner hold
 * the objects a kind needs, and the argument p supplies the per-call input. Kinds 0 and 1 do UI
 * work once an activity is available, then resume a waiting coroutine continuation. Kinds 2 and 4
 * and the final branch resolve class or enum-entry descriptors by name. Kind 3 collects members by
 * name, kind 5 decides whether an annotation applies to types, and kind 6 picks qualifiers by
 * index. Each branch casts state, owner and p directly, so their types must match the kind.
 */
package app.fragments.callbacks

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import android.widget.ProgressBar
import app.annotations.AnnotationEntry
import sources.ReflectedClass
import app.browser.GeneralWebView
import app.builtins.BuiltinNames
import app.builtins.BuiltinTypes
import app.components.ResolverComponents
import app.context.SharedContext
import app.descriptorimpl.EnumEntryDescriptor
import app.descriptorimpl.PropertyDeclaration
import app.descriptors.ClassDescriptor
import app.descriptors.MemberDescriptor
import app.descriptors.SourceElements
import app.deserialized.DeserializedClass
import app.deserialized.LazyAnnotations
import app.enhancement.EnhancedType
import app.enhancement.EnhancementContext
import app.enhancement.IndexedQualifiers
import app.enhancement.Qualifiers
import app.header.HeaderKind
import app.lazyjava.ClassMemberScope
import app.lazyjava.FindClassRequest
import app.lazyjava.Found
import app.lazyjava.LazyAnnotation
import app.lazyjava.LazyClassDescriptor
import app.lazyjava.NotFound
import app.lazyjava.PackageScope
import app.lazyjava.ScopeComputation
import app.lazyjava.SyntheticClass
import loading.ClassLoading
import app.lookup.AnnotationArguments
import app.lookup.ApplicabilityType
import app.lookup.ClassRequest
import metadata.MetadataVersion
import names.ClassIdentifier
import names.SimpleName
import app.proto.EnumEntryProto
import app.reflection.LookupResult
import reflection.ReflectedClassFactory
import app.resolve.DescriptorIds
import finder.KotlinClassResult
import app.serialization.DeserializationComponents
import app.storage.LazyValue
import app.storage.LockingStorageManager
import app.structure.ClassIds
import app.structure.JavaFieldModel
import app.synthetic.SyntheticPartsProvider
import app.tasks.TaskRunner
import app.types.DeferredComputation
import app.types.SimpleKotlinType
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.AppWebViewClients
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** One [Function1] whose behaviour is chosen by [kind]; [state] and [owner] are the values it works on. */
class LambdaDispatcher(
    val kind: Int,
    val state: Any?,
    val owner: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                p as Activity
                // The task is posted to the main thread 300 ms later, while the continuation is
                // resumed at once, so the waiting coroutine does not wait for the task.
                Handler(Looper.getMainLooper()).postDelayed(TaskRunner(owner as MainFragment, 3), 300L)
                (state as CancellableContinuation<Unit>).resume(Unit)
                Unit
            }

            1 -> {
                val ctx = p as Activity
                Log.d("web_view_completed", "setupWebViews Mid 2 $ctx")
                // The web view gets a chrome client that drives the progress bar; resuming the
                // continuation afterwards lets the suspended setup go on only once the client is
                // in place.
                val header = state as GeneralWebView
                (header.binding!!.webView as WebView).webChromeClient = AppWebViewClients(
                    header.binding!!.contentView as ProgressBar,
                    ctx,
                    header.binding!!.webView as WebView
                )
                Log.d("web_view_completed", "setupWebViews Mid 3 ")
                (owner as Continuation<Unit>).resume(Unit)
                Unit
            }

            2 -> {
                val scope = state as ClassMemberScope
                val context = owner as SharedContext
                val name = p as SimpleName
                val nestedClassNames = scope.nestedClassNames
                val ownerDescriptor = scope.ownerDescriptor
                var result: ClassDescriptor? = null

                // Names are checked in this order: real nested classes first, then generated ones,
                // then enum entries, and the first match decides.
                if ((nestedClassNames.invoke() as Set<*>).contains(name)) {
                    val classFinder = (context.primary as ResolverComponents).classFinder
                    val ownerClassId = DescriptorIds.classIdOf(ownerDescriptor)!!
                    // The nested class id is built from the owner's class id plus the requested
                    // name, then looked up through the class finder.
                    val nestedClassId = ownerClassId.createNested(name)
                    val found = classFinder.findClass(ClassRequest(nestedClassId, scope.jClass, 2))
                    if (found != null) {
                        result = LazyClassDescriptor(context, ownerDescriptor, found, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    // The synthetic provider appends any classes it generates for this name into
                    // the list being built.
                    val generated = buildList<Any?> {
                        ((context.primary as ResolverComponents).syntheticParts as SyntheticPartsProvider)
                            .generateNestedClass(ownerDescriptor, name, this, context)
                    }
                    // No generated class gives null; exactly one is returned; more than one is an
                    // error.
                    when (generated.size) {
                        0 -> {}
                        1 -> result = generated.single() as ClassDescriptor
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // The enum entry index maps names to fields, and a name absent from it yields
                    // a null result.
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as JavaFieldModel?
                    if (field != null) {
                        val components = context.primary as ResolverComponents
                        val lazyValue = LazyValue(
                            components.storageManager as LockingStorageManager,
                            ScopeComputation(scope, 2)
                        )
                        result = EnumEntryDescriptor.create(
                            components.storageManager,
                            scope.ownerDescriptor,
                            name,
                            lazyValue,
                            b_2.G(context, field),
                            components.sourceFactory.sourceFor(field)
                        )
                    }
                }
                result
            }

            3 -> {
                val property = state as PropertyDeclaration
                val scope = owner as ClassMemberScope
                val name = p as SimpleName
                // A request for the property's own name returns only that property; any other name
                // returns the scope's members followed by its other members.
                if (property.getName() == name) listOf(property)
                else scope.findMembers(name) + scope.findOtherMembers(name)
            }

            4 -> {
                val packageScope = state as PackageScope
                val scopeContext = packageScope.context
                val context = owner as SharedContext
                val components = context.primary as ResolverComponents
                val request = p as FindClassRequest
                val packageFragment = packageScope.packageFragment
                val classId = ClassIdentifier(packageFragment.fqName, request.name)
                val knownClass = request.knownClass

                val found: KotlinClassResult?
                if (knownClass != null) {
                    val binaryFinder = components.binaryClassFinder
                    (scopeContext.primary as ResolverComponents).descriptorResolver.requireComponents().settings
                    // The known class is loaded by its fully qualified name through the finder's
                    // class loader; a missing name or an unloaded class leaves found as null.
                    val className = knownClass.fqName()?.unsafeName?.text
                    val loaded = if (className != null) {
                        ClassLoading.tryLoadClass(binaryFinder.target as ClassLoader, className)
                    } else {
                        null
                    }
                    val binary = if (loaded != null) ReflectedClassFactory.create(loaded) else null
                    found = if (binary != null) KotlinClassResult(binary) else null
                } else {
                    (scopeContext.primary as ResolverComponents).descriptorResolver.requireComponents().settings
                    // Without a known class, the lookup uses the package's name plus the requested
                    // simple name.
                    found = components.binaryClassFinder.findKotlinClass(classId, MetadataVersion.DEFAULT)
                }

                val binaryClass = found?.kotlinClass as ReflectedClass?
                val binaryClassId = if (binaryClass != null) ClassIds.classIdOf(binaryClass.klass) else null

                var result: ClassDescriptor? = null
                // Nested and local binary classes are not resolved from the package scope.
                if (binaryClassId == null || !binaryClassId.isNestedClass() && !binaryClassId.isLocal) {
                    var lookup: LookupResult = NotFound.INSTANCE
                    if (binaryClass != null) {
                        // Only class-kind headers are deserialized into a descriptor; any other
                        // header kind becomes SyntheticClass, which yields null and skips the Java
                        // fallback below.
                        if (HeaderKind.getById(binaryClass.metadata.kind) == HeaderKind.CLASS) {
                            val resolver = (scopeContext.primary as ResolverComponents).descriptorResolver
                            val classData = resolver.readClassData(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.requireComponents().classDeserializer
                                    .deserialize(ClassIds.classIdOf(binaryClass.klass), classData)
                            }
                            if (descriptor != null) {
                                lookup = Found(descriptor)
                            }
                        } else {
                            lookup = SyntheticClass.INSTANCE
                        }
                    }

                    // Found supplies the descriptor directly; NotFound falls back to the known
                    // class or a class-finder lookup.
                    when (lookup) {
                        is Found -> result = lookup.descriptor
                        is SyntheticClass -> {}
                        is NotFound -> {
                            val candidate = knownClass
                                ?: components.classFinder.findClass(ClassRequest(classId, null, 4))
                            if (candidate != null) {
                                val candidateFqName = candidate.fqName()
                                // A candidate is accepted only when it sits directly in this
                                // package; in package a.b, a.b.C is accepted and a.b.c.D is not.
                                if (candidateFqName != null &&
                                    !candidateFqName.unsafeName.isRoot() &&
                                    candidateFqName.parent() == packageFragment.fqName
                                ) {
                                    result = LazyClassDescriptor(context, packageFragment, candidate, null)
                                }
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                result
            }

            5 -> {
                val enhancementContext = state as EnhancementContext
                val enhancedType = owner as EnhancedType
                val type = enhancedType.type
                val annotation = p as AnnotationEntry

                // A lazy annotation marked force-type-use, or one seen while enhancing
                // type-parameter bounds, counts as type-use without its targets being checked.
                if (annotation is LazyAnnotation) {
                    if (annotation.forceTypeUse ||
                        (enhancementContext.applicability as ApplicabilityType) == ApplicabilityType.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }

                if (type != null) {
                    val classifier = (type as SimpleKotlinType).typeConstructor().declarationDescriptor()
                    // The targets are read only when the type's classifier is a builtin. Example:
                    // targets FIELD and TYPE give true, FIELD alone gives false, and empty targets
                    // fall through to false.
                    if (classifier != null && BuiltinTypes.builtinName(classifier) != null) {
                        val targets = AnnotationArguments.argument(annotation, BuiltinNames.TARGET)
                        if (targets != null) {
                            val targetNames = AnnotationArguments.stringValues(targets, false)
                            if (!targetNames.isEmpty()) {
                                // The annotation applies to types when its targets include TYPE.
                                return targetNames.any { (it as String) == "TYPE" }
                            }
                        }
                    }
                }
                false
            }

            6 -> {
                val indexed = state as IndexedQualifiers?
                val defaults = owner as Array<Qualifiers>
                val index = (p as Number).toInt()

                // An explicit qualifier stored for the index wins; otherwise the default at that
                // index is used.
                if (indexed != null) {
                    val qualifiers = indexed.byIndex.get(index) as Qualifiers?
                    if (qualifiers != null) {
                        return qualifiers
                    }
                }
                // Indexes outside the defaults array give Qualifiers.NONE; with three defaults,
                // index 5 or -1 gives NONE.
                if (index >= 0 && index < defaults.size) defaults[index] else Qualifiers.NONE
            }

            7 -> {
                val second = p as MemberDescriptor
                val target = state as com.bumptech.glide.c_2
                val first = owner as MemberDescriptor
                // The owner is passed as the first member and the call argument as the second, in
                // that order.
                target.i(first, second)
                Unit
            }

            else -> {
                // The shared context holds a name-to-proto map as primary and, as secondary, a
                // lazy value that every created entry receives.
                val enumEntries = state as SharedContext
                val deserializedClass = owner as DeserializedClass
                val deserializationContext = deserializedClass.context
                val name = p as SimpleName
                val proto = (enumEntries.primary as LinkedHashMap<*, *>)[name] as EnumEntryProto?

                if (proto != null) {
                    // Annotations are built lazily from the proto through the storage manager, and
                    // the entry gets no source element.
                    EnumEntryDescriptor.create(
                        (deserializationContext.components as DeserializationComponents).storageManager,
                        deserializedClass,
                        name,
                        enumEntries.secondary as LazyValue,
                        LazyAnnotations(
                            (deserializationContext.components as DeserializationComponents).storageManager,
                            DeferredComputation(19, deserializedClass, proto)
                        ),
                        SourceElements.NONE
                    )
                } else {
                    // A name with no enum-entry proto yields null.
                    null
                }
            }
        }
    }
}
