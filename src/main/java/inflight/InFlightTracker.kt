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
        if (counter.count.get() == 0) {
            return
        }

        val count = counter.count.decrementAndGet()
        // Reachable only if another release decrements between the check and here.
        if (count != 0 && count < 0) {
            throw IllegalStateException("Counter has been corrupted!")
        }
    }

}
