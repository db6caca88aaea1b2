package app.actions

/**
 * The action behind a list's empty-state button (ActionViewHolder's clear-filters button).
 */
fun interface ActionListener {
    fun onClick()
}
