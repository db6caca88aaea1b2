/*
 * Selects which auto-reply message is edited and which title shows.
 */
package com.raltafen.chalkboard.ui.main.settings.autoreply

enum class AutoReplyType {
    MISSED_CALL,
    OUT_OF_HOURS
}
