/*
 * Stores two nullable references; the no-argument constructor fills both with the NO_VALUE marker
 * meaning no neighbour.
 */
package persistent

import sentinel.NO_VALUE

internal class Node {
    val first: Any?
    val second: Any?

    constructor() {
        this.first = NO_VALUE.MARKER
        this.second = NO_VALUE.MARKER
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }
}
