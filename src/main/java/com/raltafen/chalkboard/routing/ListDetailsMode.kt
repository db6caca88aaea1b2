/*
 * Chooses whether a list's details screen opens for viewing or for managing.
 */
package com.raltafen.chalkboard.routing

enum class ListDetailsMode {
    VIEW,
    MANAGE,
}
