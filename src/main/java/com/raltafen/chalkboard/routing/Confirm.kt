/*
 * Serializable confirmation requests. Simple has optional error, completion and confirm callbacks,
 * while Destructive adds object and confirm labels and requires a suspending confirm action.
 */
package com.raltafen.chalkboard.routing

import java.io.Serializable

sealed class Confirm : Serializable {
    /**
     * The lambdas are transient, so Java serialization writes only the strings.
     */
    data class Simple(
            val header: String,
            val warning: String,
            @Transient
            val onError: ((Throwable) -> Unit)? = null,
            @Transient
            val onCompleted: (() -> Unit)? = null,
            @Transient
            val onClickConfirm: (suspend () -> Unit)? = null,
    ) : Confirm()

    data class Destructive(
            val header: String,
            val warning: String,
            val objectLabel: String?,
            val confirmLabel: String,
            @Transient
            val onClickConfirm: suspend () -> Unit,
    ) : Confirm()
}
