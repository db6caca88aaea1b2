/*
 * Holds one shared atomic integer, starting at zero, for thread-safe counting.
 */
package inflight

import java.util.concurrent.atomic.AtomicInteger

class Counter {
    val count = AtomicInteger(0)
}
