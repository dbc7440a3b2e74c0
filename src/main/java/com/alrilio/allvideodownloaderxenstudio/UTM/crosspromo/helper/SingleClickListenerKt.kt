/*
 * Gives every View a debounced click setter, which Java calls through SingleClickListenerKt.
 */
@file:JvmName("SingleClickListenerKt")

package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper

import android.view.View

fun View.setOnSingleClickListener(block: () -> Unit) {
    setOnClickListener(SingleClickListener(block))
}
