/*
 * Each of the four intrinsic functions follows the same path. It wraps every measurable in g_2
 * with two int flags and builds a constraint that fixes one dimension. It then measures once
 * through measurePolicy.b and reads one accessor of the result. The file also converts usage and
 * registration status codes to text, fetches an indexed parameter after null checks and forwards a
 * suspend call.
 */
@file:JvmName("IntrinsicMeasure")

package ui.intrinsics

import koin.KoinScope

import kotlin.jvm.internal.Intrinsics

import lu.a_2

import q1.a0_2
import q1.g_2
import q1.k_2
import q1.l_2
import q1.m_2

/**
 * Computes the maximum intrinsic height of [measurables] for the given [width].
 */
fun maxIntrinsicHeight(
    measurePolicy: a0_2,
    density: l_2,
    measurables: List<k_2>,
    width: Int,
): Int {
    // The first g_2 flag is 2 in both max functions and 1 in both min functions; the second flag
    // is 2 for the height functions and 1 for the width functions.
    val intrinsicsMeasurables = measurables.map {
        g_2(it, 2, 2)
    }
    // The given width goes in the first slot with 0 and 13, and the height functions read the
    // result through a().
    val constraint = androidx.compose.ui.platform.a0_2.c(width, 0, 13)
    return measurePolicy.b(
        m_2(density, density.layoutDirection),
        intrinsicsMeasurables,
        constraint,
    ).a()
}

/**
 * Computes the maximum intrinsic width of [measurables] for the given [height].
 */
fun maxIntrinsicWidth(
    measurePolicy: a0_2,
    density: l_2,
    measurables: List<k_2>,
    height: Int,
): Int {
    val intrinsicsMeasurables = measurables.map {
        g_2(it, 2, 1)
    }
    // This mirrors maxIntrinsicHeight: height goes in the second slot with flag 7, and the result
    // is read through b() instead of a().
    val constraint = androidx.compose.ui.platform.a0_2.c(0, height, 7)
    return measurePolicy.b(
        m_2(density, density.layoutDirection),
        intrinsicsMeasurables,
        constraint,
    ).b()
}

/**
 * Computes the minimum intrinsic height of [measurables] for the given [width].
 */
fun minIntrinsicHeight(
    measurePolicy: a0_2,
    density: l_2,
    measurables: List<k_2>,
    width: Int,
): Int {
    // This differs from maxIntrinsicHeight only in the first g_2 flag, which is 1 instead of 2.
    val intrinsicsMeasurables = measurables.map {
        g_2(it, 1, 2)
    }
    val constraint = androidx.compose.ui.platform.a0_2.c(width, 0, 13)
    return measurePolicy.b(
        m_2(density, density.layoutDirection),
        intrinsicsMeasurables,
        constraint,
    ).a()
}

/**
 * Computes the minimum intrinsic width of [measurables] for the given [height].
 */
fun minIntrinsicWidth(
    measurePolicy: a0_2,
    density: l_2,
    measurables: List<k_2>,
    height: Int,
): Int {
    // This differs from maxIntrinsicWidth only in the first g_2 flag, which is 1.
    val intrinsicsMeasurables = measurables.map {
        g_2(it, 1, 1)
    }

    val constraint = androidx.compose.ui.platform.a0_2.c(0, height, 7)
    return measurePolicy.b(
        m_2(density, density.layoutDirection),
        intrinsicsMeasurables,
        constraint,
    ).b()
}

/**
 * The result of scope.F with the Main constant is returned unchanged.
 */
suspend fun awaitMainEvent(scope: n1.c_2): Any? = scope.F(n1.m_2.Main)

/**
 * Codes 1 to 3 give snake_case keys, and any other code throws NullPointerException.
 */
fun usageCode(usage: Int): String = when (usage) {
    1 -> "on_session"
    2 -> "off_session"
    3 -> "one_time"
    else -> throw NullPointerException()
}

fun getParameter(
    scope: KoinScope?,
    scopeName: String,
    parameters: a_2?,
    parametersName: String,
    type: Class<*>,
    index: Int,
): Any? {
    // Both checks throw NullPointerException carrying the supplied name when the value is null, so
    // the !! below cannot fail on parameters.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(parameters, parametersName)
    return parameters!!.a(index, type.kotlin)
}

fun usageName(usage: Int): String = when (usage) {
    1 -> "OnSession"
    2 -> "OffSession"
    3 -> "OneTime"
    else -> throw NullPointerException()
}

/**
 * Codes 1 to 5 are named, and anything else yields the string "null" rather than throwing.
 */
fun registrationStatus(status: Int): String = when (status) {
    1 -> "ATTEMPT_MIGRATION"
    2 -> "NOT_GENERATED"
    3 -> "UNREGISTERED"
    4 -> "REGISTERED"
    5 -> "REGISTER_ERROR"
    else -> "null"
}

fun usageNameOrNull(usage: Int): String = when (usage) {
    1 -> "OnSession"
    2 -> "OffSession"
    3 -> "OneTime"
    else -> "null"
}

fun usageOf(name: String?): Int {
    if (name == null) {
        throw NullPointerException("Name is null")
    }
    // "OneTime" gives 3, but "one_time" from usageCode throws IllegalArgumentException, because
    // matching is exact.
    return when (name) {
        "OnSession" -> 1
        "OffSession" -> 2
        "OneTime" -> 3
        else -> throw IllegalArgumentException(
            "No enum constant com.stripe.android.model.StripeIntent.Usage." + name
        )
    }
}
