/*
 * Enumerates four sides as constants: LEFT, RIGHT, TOP and BOTTOM.
 */
package com.raltafen.chalkboard.utilities.extensions

enum class DrawablePosition {
    LEFT, RIGHT, TOP, BOTTOM
}
