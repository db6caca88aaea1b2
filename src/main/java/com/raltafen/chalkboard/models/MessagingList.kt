/*
 * Serializable named list; only customerCount is mutable after construction.
 */
package com.raltafen.chalkboard.models

import java.io.Serializable

data class MessagingList(
    val id: String,
    val name: String,
    var customerCount: Int
) : Serializable
