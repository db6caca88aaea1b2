package hashing

/**
 * The hash and message steps that the navigation arguments and actions classes share.
 */
object HashCombiner {

    /** (partial + hash) * multiplier + last: one step of a 31-based hashCode. */
    @JvmStatic
    fun combine(partial: Int, hash: Int, multiplier: Int, last: Int): Int = (partial + hash) * multiplier + last

    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
