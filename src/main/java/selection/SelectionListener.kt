package selection

/** Told of the item of a tapped row in a selectable list. */
interface SelectionListener<T> {
    fun onItemClick(item: T)
}
