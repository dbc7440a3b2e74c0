package Q8

import android.os.Handler

/** A coroutine dispatcher on an Android [Handler] (kotlinx's HandlerContext): [b] runs its blocks. */
class d_2(@JvmField val b: Handler)
