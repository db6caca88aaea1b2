package ir

import hr.e_2

/**
 * Reads single values and opens structures whose elements are read through [a_2].
 */
public interface b_2 {
    fun B(descriptor: e_2): b_2

    fun D(): Short

    fun E(): Float

    fun H(): Double

    /**
     * Reads a whole value through the given deserializer, not a single primitive.
     */
    fun <T> c(deserializer: fr.a_2<out T>): T

    fun d(descriptor: e_2): a_2

    fun f(): Boolean

    fun g(): Char

    fun j(): Int

    fun l()

    fun m(): String

    fun n(): Long

    fun o(): Boolean

    fun w(descriptor: e_2): Int

    fun x(): Byte
}
