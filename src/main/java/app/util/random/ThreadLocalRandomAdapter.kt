/*
 * Integer, long and Random requests all go to the current thread's ThreadLocalRandom.
 */
package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import y7.a_2

class ThreadLocalRandomAdapter : a_2 {

    constructor() : super(0)

    // Same as the no-arg constructor; the argument is ignored.
    constructor(variant: Int) : super(0)

    override fun d(from: Int, until: Int): Int {
        // The lower bound is inclusive and the upper exclusive; from must be less than until, or
        // IllegalArgumentException is thrown.
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun f(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun g(): Random = ThreadLocalRandom.current()
}
