package app.listdetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessagingList

/**
 * Navigation action from a list's details to the message composer for that list; the composer
 * reads the list from "list".
 */
data class ActionToListMessages(val list: MessagingList) : NavDirections {
    override val actionId: Int get() = R.id.broadcast_composer
    override val arguments: Bundle get() = Bundle().apply { putSerializable("list", list) }
}
