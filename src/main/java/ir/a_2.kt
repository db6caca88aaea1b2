/*
 * Declares the element-level reads of a structure reader. Most methods take a descriptor plus an
 * element index and return one typed value. h and t instead pass the element to a deserializer,
 * along with any previous value for it.
 */
package ir

import ds.c_2

import hr.e_2

import jr.b1_2
import jr.y0_2

/**
 * Reads the elements of a structure, each addressed by its descriptor and index.
 */
public interface a_2 {
    public fun A(descriptor: b1_2, index: Int): Long

    public fun C(descriptor: e_2): Int

    public fun F(descriptor: e_2, index: Int): Int

    public fun G(descriptor: e_2): Unit

    public fun a(descriptor: e_2, index: Int): Boolean

    public fun b(descriptor: e_2, index: Int): String

    public fun <T : Any?> h(
        descriptor: e_2,
        index: Int,
        deserializer: fr.a_2<out T>,
        previousValue: T?
    ): T

    public fun k(): c_2

    public fun p(descriptor: b1_2, index: Int): Byte

    public fun q(descriptor: b1_2, index: Int): Short

    /**
     * Returns a b_2 for one element, so that element can be read with b_2's single-value methods.
     */
    public fun r(descriptor: b1_2, index: Int): b_2

    public fun s(): Unit

    public fun <T : Any?> t(
        descriptor: y0_2,
        index: Int,
        deserializer: fr.b_2<out T>,
        previousValue: T?
    ): T

    public fun u(descriptor: b1_2, index: Int): Float

    public fun y(descriptor: b1_2, index: Int): Char

    public fun z(descriptor: b1_2, index: Int): Double
}
