package listselect

/**
 * Told when a row of the list picker is tapped.
 */
interface SelectListListener {
    fun onSelectList(item: SelectListItem)
}
