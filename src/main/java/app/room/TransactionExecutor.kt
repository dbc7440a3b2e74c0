package app.room

import app.callbacks.DispatchTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs database transactions one after another on [executor]. */
class TransactionExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(DispatchTask(21, command, this))
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }

    companion object {
        /** Runs command, then starts the next queued one even when it throws. */
        @JvmStatic
        fun a(command: Runnable, executor: TransactionExecutor) {
            try {
                command.run()
            } finally {
                executor.scheduleNext()
            }
        }
    }
}
