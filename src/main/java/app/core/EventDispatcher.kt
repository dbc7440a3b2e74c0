package app.core

import android.os.Handler

/** Hands renderer events to [listener] on [handler]'s thread (none when either is missing). */
class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: ((Exception) -> Unit)?)
