package inflight

object InFlightTracker {

    private val counter: Counter = Counter()

    fun acquire() {
        counter.count.getAndIncrement()
    }

    /**
     * Releasing at zero is a no-op, so unmatched releases never push the count negative.
     */
    fun release() {
        var current = counter.count.get()
        while (true) {
            if (current == 0) {
                return
            }
            if (counter.count.compareAndSet(current, current - 1)) {
                break
            }
            current = counter.count.get()
        }

        val count = current - 1
        // Unreachable while the zero check and the decrement happen as one atomic step.
        if (count != 0 && count < 0) {
            throw IllegalStateException("Counter has been corrupted!")
        }
    }

}
