/*
 * Serves as a callback whose kind is fixed by its constructors. Kind 0 logs a failed native
 * preload, then calls d_2.a0 with the id list minus its first entry and the same loaded and failed
 * actions. Kind 1 passes three Refs, the from string and the activity to showNextCrossPromo and
 * returns its result.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper.showNextCrossPromo
import kotlin.jvm.internal.Ref

/**
 * primary, secondary and tertiary hold the ids, loaded action and failed action for kind 0. For
 * kind 1 they hold value, tag and at, with from stored as sourceId.
 */
class NativePreloadAction private constructor(
    val kind: Int,
    val activity: Activity,
    val sourceId: String?,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?
) : () -> Any? {

    constructor(
        activity: Activity,
        sourceId: String?,
        nativeIds: List<String>,
        actionLoaded: (NativeAd) -> Any?,
        actionFailed: () -> Any?
    ) : this(0, activity, sourceId, nativeIds, actionLoaded, actionFailed)

    constructor(
        value: Ref.ObjectRef<*>,
        tag: Ref.ObjectRef<*>,
        from: String,
        at: Ref.ObjectRef<*>,
        activity: Activity
    ) : this(1, activity, from, value, tag, at)

    override fun invoke(): Any? {
        if (kind == 0) {
            val nativeIds = primary as List<String>
            val actionLoaded = secondary as (NativeAd) -> Any?
            val actionFailed = tertiary as () -> Any?
            Log.e(
                "TAG",
                "${activity.javaClass.simpleName}.preLoadNativeSequentially_failed (${sourceId?.substringAfterLast("/")})..."
            )

            // retry with the remaining native ids
            com.bumptech.glide.d_2.a0(
                activity,
                nativeIds.drop(1),
                actionLoaded,
                actionFailed
            )
            // Kind 0 returns Unit, not the result of a0.
            return Unit
        }
        // sourceId is never null for kind 1, because that constructor takes from as a non-null
        // String.
        return showNextCrossPromo(
            primary as Ref.ObjectRef<*>,
            secondary as Ref.ObjectRef<*>,
            sourceId!!,
            tertiary as Ref.ObjectRef<*>,
            activity
        )
    }
}
