/*
 * Holds two unrelated groups of top-level helpers. The first four compute a LayoutModifier's
 * intrinsic size: each runs the modifier's measure block on a wrapped child under a constraint
 * that fixes the other dimension, then reads back the height or width. Five extension functions
 * map small integer codes to fixed names. fromName maps a name back to its code, and readInt reads
 * a required integer field from a GraphQL response.
 */
package app.graphql

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.unit.Constraints
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The wrapped child reports its max intrinsic height as its measured height, and maxWidth is set
 * to size. The result is the height the modifier produces for that width.
 */
fun maxIntrinsicHeight(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, size: Int): Int {
    val fixedWidthMeasurable = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
    val fixedConstraints = Constraints(maxWidth = size)
    return with(modifier) { IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(fixedWidthMeasurable, fixedConstraints) }.height
}

/**
 * Mirrors maxIntrinsicHeight with the axes swapped: maxHeight is fixed to size, and the width
 * measured from a child reporting its max intrinsic width is returned.
 */
fun maxIntrinsicWidth(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, size: Int): Int {
    val fixedHeightMeasurable = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
    val fixedConstraints = Constraints(maxHeight = size)
    return with(modifier) { IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(fixedHeightMeasurable, fixedConstraints) }.width
}

/**
 * Same as maxIntrinsicHeight, but the wrapped child reports its min intrinsic height for the given
 * width.
 */
fun minIntrinsicHeight(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, size: Int): Int {
    val fixedWidthMeasurable = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
    val fixedConstraints = Constraints(maxWidth = size)
    return with(modifier) { IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(fixedWidthMeasurable, fixedConstraints) }.height
}

/**
 * Same as maxIntrinsicWidth, but the wrapped child reports its min intrinsic width for the given
 * height.
 */
fun minIntrinsicWidth(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, size: Int): Int {
    val fixedHeightMeasurable = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
    val fixedConstraints = Constraints(maxHeight = size)
    return with(modifier) { IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(fixedHeightMeasurable, fixedConstraints) }.width
}

/**
 * Codes 1 to 4 map to lowercase wire names. Any other code, including 0, throws
 * NullPointerException instead of returning a value.
 */
fun Int.toWireValue(): String = when (this) {
    1 -> "redirect"
    2 -> "receiver"
    3 -> "code_verification"
    4 -> "none"
    else -> throw NullPointerException()
}

/**
 * Unwraps the reader's nullable Int, so a null field throws NullPointerException rather than
 * becoming zero.
 */
fun readInt(reader: ResponseReader, field: ResponseField): Int =
    reader.readInt(field)!!

/**
 * Uses the same codes as toWireValue but gives display form, e.g. 3 gives CodeVerification. Codes
 * outside 1 to 4 throw.
 */
fun Int.toDisplayName(): String {
    return when(this) {
        1 -> "Redirect"
        2 -> "Receiver"
        3 -> "CodeVerification"
        4 -> "None"
        else -> throw NullPointerException()
    }
}

// Unknown values are rendered as the text "null"
fun Int.toMessageType(): String = when (this) {
    1 -> "INITIALIZE"
    2 -> "SWITCH_TO_SOURCE_SERVICE"
    3 -> "DECODE_DATA"
    else -> "null"
}

/**
 * Matches toDisplayName for codes 1 to 4. Other codes return the text "null" instead of throwing,
 * so 5 gives the string "null", not a Kotlin null.
 */
fun Int.toDisplayNameOrNull(): String {
    return when(this) {
        1 -> "Redirect"
        2 -> "Receiver"
        3 -> "CodeVerification"
        4 -> "None"
        else -> "null"
    }
}

/**
 * Codes 1 to 6 map to value type names, and any other code gives the text "null".
 */
fun Int.toTypeName(): String = when (this) {
    1 -> "STRING"
    2 -> "STRING_SET"
    3 -> "INT"
    4 -> "LONG"
    5 -> "FLOAT"
    6 -> "BOOLEAN"
    else -> "null"
}

/**
 * Inverse of toDisplayName, so fromName(toDisplayName(n)) == n for n in 1..4. A null name throws
 * NullPointerException and an unlisted one throws IllegalArgumentException.
 */
fun fromName(name: String?): Int {
    if (name == null) {
        throw NullPointerException("Name is null")
    }
    return when (name) {
        "Redirect" -> 1
        "Receiver" -> 2
        "CodeVerification" -> 3
        "None" -> 4
        else -> throw IllegalArgumentException("No enum constant com.stripe.android.model.SourceParams.Flow.$name")
    }
}
