package G2

import android.os.Handler
import java.util.concurrent.Executor

// Runs each task on the handler's thread (kind 0: Volley's response delivery).
class e_2(private val handler: Handler, @JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
