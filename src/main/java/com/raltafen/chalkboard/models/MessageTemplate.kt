/*
 * Serializable named text template whose id defaults to null when absent.
 */
package com.raltafen.chalkboard.models

import java.io.Serializable

data class MessageTemplate(
    val id: String? = null,
    val name: String,
    val content: String
) : Serializable
