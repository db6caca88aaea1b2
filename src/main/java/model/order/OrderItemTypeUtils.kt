/*
 * Converts integer item-type codes 1 to 3 to and from the names "Sku", "Tax" and "Shipping", plus
 * a lowercase key or a literal "null" text for unknown codes. The companion also holds unrelated
 * static helpers for Compose modifiers, composition and a suspend call. Each companion member is
 * @JvmStatic, so Java callers can reach it as a static method on the class.
 */
package model.order

import androidx.compose.runtime.Composer
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.w3_2

import jr.z0_2

import m0.l2_2

import p4.j_2

import s1.f_2

import state.SuspendProvider

import app.callbacks.b_2

import x.e2_2

class OrderItemTypeUtils(source: b_2.a_2, enabled: Boolean) : j_2.a_2<Any?> {

    /**
     * A listener that is not a b_2, including null, fails the cast and throws.
     */
    override fun invoke(listener: Any?) {
        (listener as b_2).u()
    }

    companion object {
        @JvmStatic
        fun subcompose(
            composer: Composer,
            value: w3_2,
            setter: f_2.a_2.e,
            target: Composer,
        ): l2_2<Any?> {
            z0_2.p0(composer, value, setter)
            composer.h()
            // The wrapper holds target, which need not be the same Composer as composer.
            return l2_2<Any?>(target)
        }

        /**
         * Codes outside 1 to 3 throw NullPointerException; typeNameOrNull is the variant that
         * returns text instead.
         */
        @JvmStatic
        fun typeName(type: Int): String = when (type) {
            1 -> "Sku"
            2 -> "Tax"
            3 -> "Shipping"
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun typeLowerKey(type: Int): String = when (type) {
            1 -> "sku"
            2 -> "tax"
            3 -> "shipping"
            else -> throw NullPointerException()
        }

        // Appending the empty Modifier leaves the first one unchanged
        @JvmStatic
        fun andThen(modifier: Modifier, other: Modifier): Modifier =
            if (other === Modifier) modifier else CombinedModifier(modifier, other)

        // Always throws
        @JvmStatic
        fun unreachable(value: Any?, first: Int, second: Int, third: Int) {
            throw NullPointerException()
        }

        @JvmStatic
        suspend fun runWithDefaultPriority(
            target: SuspendProvider,
            block: suspend (Any?) -> Unit,
        ): Any? = target.mutate(e2_2.Default, block)

        /**
         * An unknown code such as 0 yields the four-letter string "null", not a Kotlin null.
         */
        @JvmStatic
        fun typeNameOrNull(type: Int): String = when (type) {
            1 -> "Sku"
            2 -> "Tax"
            3 -> "Shipping"
            else -> "null"
        }

        @JvmStatic
        fun typeOf(name: String?): Int {
            if (name == null) {
                throw NullPointerException("Name is null")
            }
            // Matching is exact and case-sensitive, so typeOf(typeName(2)) is 2 but the "tax" key
            // from typeLowerKey throws IllegalArgumentException.
            return when (name) {
                "Sku" -> 1
                "Tax" -> 2
                "Shipping" -> 3
                else -> throw IllegalArgumentException(
                    "No enum constant com.stripe.android.model.SourceOrder.Item.Type." + name
                )
            }
        }
    }
}
