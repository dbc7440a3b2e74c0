package Y8

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines' mutex as the merged lock callbacks see it (locked and unlocked for an owner). */
open class g_2 : Mutex by Mutex()
