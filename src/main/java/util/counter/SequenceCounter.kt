/*
 * Atomic counters held by one shared instance that is created in the companion object.
 */
package util.counter

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

internal class SequenceCounter {
    val counter = AtomicInteger(0)
    private val childrenCounter = AtomicLong(0L)

    companion object {
        val instance = SequenceCounter()
    }
}
