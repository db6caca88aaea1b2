package com.raltafen.chalkboard.ui.main.lists.listselection

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.ListSelectionMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode

/** Where the list picker (SelectListDialog) goes: the new-list dialog and the phonebook. */
class SelectListDialogDirections private constructor() {
    companion object {
        /** The new-list dialog (list_name); from the picker of a customer's lists it creates a list for the customer. */
        fun globalShowAddList(mode: ListSelectionMode?, list: MessagingList?): NavDirections = object : NavDirections {
            override val actionId = R.id.list_name
            override val arguments: Bundle
                get() = bundleOf(
                    "create_new_list_mode" to
                        if (mode == ListSelectionMode.ADD_CUSTOMER_TO_LIST) CreateNewListMode.ADD_CUSTOMER_TO_LIST else CreateNewListMode.ADD,
                    "list" to list
                )
        }

        fun globalShowPhonebook(): NavDirections = ActionOnlyNavDirections(R.id.phonebook)
    }
}
