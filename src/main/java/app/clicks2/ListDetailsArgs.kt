package app.clicks2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raltafen.chalkboard.models.MessagingList

/** NoCustomersInListDialog's arguments: the empty list, as ActionPhonebookToNoCustomersInListDialog writes it (under "list"). */
class ListDetailsArgs(val list: MessagingList) : NavArgs {
    val listId: String get() = list.id

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ListDetailsArgs(bundle.getSerializable("list") as MessagingList)
    }
}
