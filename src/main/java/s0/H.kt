package s0

/** Where playback stands in the timeline: before and after a position discontinuity. */
open class H
