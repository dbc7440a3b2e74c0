package Y8

/** The mutex's select clause result: the lock taken for owner is handed back as the mutex itself. */
fun b_2(mutex: g_2, owner: Any?, unused: Int): Any = mutex
