package com.alrilio.allvideodownloaderxenstudio.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The on/off switch of the browser home screen (its icon comes from the layout's thumb). */
class SwitchWithIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs)
