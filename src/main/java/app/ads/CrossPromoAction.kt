/*
 * Wraps one call to runCrossPromoCallback as a no-argument function. It passes through the
 * callback, the three shared ObjectRefs, the IntRef, the items list, the key and the activity
 * exactly as given.
 */
package app.ads

import android.app.Activity
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper.runCrossPromoCallback
import kotlin.jvm.internal.Ref

class CrossPromoAction(private val callback: () -> Unit,
                       private val firstRef: Ref.ObjectRef<Any?>, private val items: List<Any?>, private val extraRef: Ref.IntRef,
                       private val secondRef: Ref.ObjectRef<Any?>, private val key: String, private val thirdRef: Ref.ObjectRef<Any?>,
                       private val activity: Activity):() -> Unit {
    override fun invoke(){
        // The Ref objects are passed by reference, so anything runCrossPromoCallback stores in
        // them stays visible to other holders of the same Refs.
        runCrossPromoCallback(callback, firstRef, items, extraRef, secondRef, key, thirdRef, activity)
    }
}
