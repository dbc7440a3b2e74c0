package helpers

import android.content.Context

/** Holds the context of BridgeHolder's context role. */
class ContextHelper(@JvmField val context: Context)
