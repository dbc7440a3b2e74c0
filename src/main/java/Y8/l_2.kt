package Y8

import kotlinx.coroutines.sync.Semaphore

/** kotlinx.coroutines' semaphore as the merged callbacks see it; b() gives a permit back. */
class l_2(permits: Int) : Semaphore by Semaphore(permits) {
    fun b() = release()
}
