package com.alrilio.allvideodownloaderxenstudio.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The "most visited" toggle on the Home page. */
class SwitchWithIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs)
