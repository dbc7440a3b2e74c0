package playback

import android.util.SparseBooleanArray

/** A set of int flags, built once; [flags] holds true for each flag in the set. */
class FlagSet(@JvmField val flags: SparseBooleanArray)
