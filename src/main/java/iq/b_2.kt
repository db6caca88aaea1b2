/*
 * Runs a suspend block against a receiver as a two-step continuation, returning the block's result
 * on the second resume and throwing on any further resume.
 */
package iq

import kotlin.coroutines.Continuation

import androidx.compose.ui.platform.v3_2

import jq.g_2

class b_2(
    @JvmField val receiver: Any?,
    completion: Continuation<Any?>,
    @JvmField val block: suspend Any?.() -> Any?
) : g_2(completion) {
    /**
     * Step counter: 0 before the block starts, 1 while awaiting its result, 2 once finished.
     */
    private var label = 0

    override fun r(result: Any?): Any? = when (label) {
        0 -> {
            label = 1
            v3_2.J(result)
            (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this) // run block, the first step
        }
        1 -> {
            label = 2
            v3_2.J(result)
            result // we are done -- here is the result
        }
        else -> throw IllegalStateException("This coroutine had already completed".toString())
    }
}
