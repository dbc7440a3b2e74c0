package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.helper.CrossPromoApiConstants
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoItem
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

/**
 * Shows the promo held in [item] in the image held in [image], inside the frame held in [frame];
 * a tap opens its link. The shown event is named as CrossPromoAppsRV names it, with [from] as the
 * placement. Nothing is shown while a ref is still empty.
 */
fun showNextCrossPromo(
    item: Ref.ObjectRef<*>,
    image: Ref.ObjectRef<*>,
    from: String,
    frame: Ref.ObjectRef<*>,
    activity: Activity
): Any? {
    val promo = item.element as? CrossPromoItem ?: return Unit
    val imageView = image.element as? ImageView ?: return Unit
    val frameLayout = frame.element as? FrameLayout ?: return Unit
    CrossPromoApiConstants.getAnalyticInstance(activity)
        ?.logEvent("${promo.title}_${from}_${promo.adType}".replace(Regex("[^A-Za-z0-9_]"), "_"), null)
    Glide.with(imageView).load(promo.adFile).into(imageView)
    imageView.setOnSingleClickListener { promo.link?.let { openUrl(activity, Uri.parse(it)) } }
    imageView.visibility = View.VISIBLE
    frameLayout.visibility = View.VISIBLE
    return Unit
}

/**
 * Moves [index] on to the next of [items] (after the last comes the first again), puts that promo
 * in [item] and shows it, then calls [callback].
 */
fun runCrossPromoCallback(
    callback: () -> Unit,
    item: Ref.ObjectRef<Any?>,
    items: List<Any?>,
    index: Ref.IntRef,
    image: Ref.ObjectRef<Any?>,
    from: String,
    frame: Ref.ObjectRef<Any?>,
    activity: Activity
) {
    if (items.isNotEmpty()) {
        index.element = (index.element + 1) % items.size
        item.element = items[index.element]
        showNextCrossPromo(item, image, from, frame, activity)
    }
    callback()
}
