package callbacks

/** The action of a list's empty-state row, under the name the contacts import adapter uses. */
typealias ActionCallbacks = app.actions.ActionListener
