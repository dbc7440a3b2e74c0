package work

import android.os.Handler
import android.os.Message

/** Main-looper message handling by [kind]; kind 0 runs the [PendingTask] posted as message 1. */
class HandlerCallback(private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != 1) return false
        (msg.obj as PendingTask).run()
        return true
    }
}
