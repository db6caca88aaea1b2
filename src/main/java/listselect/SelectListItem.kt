package listselect

import com.raltafen.chalkboard.models.MessagingList

/**
 * One row of the list picker; an unselected row shows faded.
 */
class SelectListItem(
    val list: MessagingList,
    val selected: Boolean = true,
    val countVisible: Boolean = true,
    val secondaryActionVisible: Boolean = false,
)
