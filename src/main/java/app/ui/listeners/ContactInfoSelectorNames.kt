package app.ui.listeners

import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorAdapter

/**
 * The contact-info selector's members under the names RowClickListener's kind 0 calls them by:
 * a row's [ContactInfoSelectorAdapter.ContactInfo.state] is its `selected`, and the adapter's
 * `onSelectAll` reports the rows' select-all state to its dialog ([ContactInfoSelectorAdapter.onSelectAllStateChanged]).
 */
internal var ContactInfoSelectorAdapter.ContactInfo.selected: Boolean
    get() = state
    set(value) { state = value }

internal fun ContactInfoSelectorAdapter.onSelectAll(state: ContactInfoSelectorAdapter.SelectAllState) = onSelectAllStateChanged(state)
