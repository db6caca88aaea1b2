/*
 * Top-level functions, exposed to Java as the class OrderParamsTypeUtils, that convert codes 1 to
 * 3 to and from "Sku", "Tax" and "Shipping", and map codes 1 to 8 to single letters.
 */
@file:JvmName("OrderParamsTypeUtils")

package model.order

import androidx.compose.ui.Modifier

import w.g_2

fun _values(): IntArray = g_2.d(8)

fun typeLabel(type: Int): String = when (type) {
    1 -> "Sku"
    2 -> "Tax"
    3 -> "Shipping"
    else -> throw NullPointerException()
}

fun lowerTypeName(type: Int): String = when (type) {
    1 -> "sku"
    2 -> "tax"
    3 -> "shipping"
    else -> throw NullPointerException()
}

fun matches(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean =
    predicate(element)

/**
 * Only codes 1 to 8 are covered; 0 or 9 throws NullPointerException.
 */
fun letterCode(type: Int): String = when (type) {
    1 -> "Y"
    2 -> "N"
    3 -> "U"
    4 -> "A"
    5 -> "C"
    6 -> "D"
    7 -> "R"
    8 -> "I"
    else -> throw NullPointerException()
}

// Always throws
fun unreachable(first: Int, second: Int, type: Class<*>?) {
    throw NullPointerException()
}

fun typeLabelOrNull(type: Int): String = when (type) {
    1 -> "Sku"
    2 -> "Tax"
    3 -> "Shipping"
    else -> "null"
}

fun typeOf(name: String?): Int {
    if (name == null) {
        throw NullPointerException("Name is null")
    }
    // Exact case-sensitive match: "Shipping" gives 3, while "shipping" from lowerTypeName is
    // rejected.
    return when (name) {
        "Sku" -> 1
        "Tax" -> 2
        "Shipping" -> 3
        else -> throw IllegalArgumentException(
            "No enum constant com.stripe.android.model.SourceOrderParams.Item.Type." + name
        )
    }
}
