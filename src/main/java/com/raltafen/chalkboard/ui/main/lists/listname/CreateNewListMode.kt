/*
 * Purposes for which the list name dialog is opened.
 */
package com.raltafen.chalkboard.ui.main.lists.listname

enum class CreateNewListMode {
    ADD,
    RENAME,
    ADD_CUSTOMER_TO_LIST,
    REMOVE_CUSTOMER_FROM_LIST,
}
