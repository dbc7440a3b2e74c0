package concurrent

import java.util.concurrent.Executor

/** Owner of the executor that runs a receiver's follow-up work off the main thread. */
class BackgroundWorker(@JvmField val executor: Executor)
