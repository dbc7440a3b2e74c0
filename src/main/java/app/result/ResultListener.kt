package app.result

import androidx.activity.result.ActivityResultCallback

/** The callback a registered activity-result contract hands its result to (HomeFragment's ToolbarMenuListener). */
typealias ResultListener<O> = ActivityResultCallback<O>
