package Y8

/** The coroutine mutex (kotlinx.coroutines.sync). */
typealias g_2 = kotlinx.coroutines.sync.Mutex
