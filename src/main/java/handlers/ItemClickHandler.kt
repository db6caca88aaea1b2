package handlers

/** What a list adapter does with the item of a tapped row. */
typealias ItemClickHandler<T> = (T) -> Unit
