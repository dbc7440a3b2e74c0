package app.callbacks

/** Told when a watched ad view is attached to its window (no ad network here attaches one). */
interface ViewAttachCallback
