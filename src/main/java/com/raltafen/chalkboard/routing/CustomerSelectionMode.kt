/*
 * Seven modes that name what a customer selection is opened for.
 */
package com.raltafen.chalkboard.routing

enum class CustomerSelectionMode {
    EDIT_IN_CHAT,
    SELECT_FOR_CHAT,
    ADD_TO_LIST,
    MANAGE,
    SELECT_FOR_CALL,
    SHARE_CONTACT,
    FORWARD_MESSAGE,
}
