package chats

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageViewModel
import popup.PopUpViewModelHolder

/** Opens the pop-up dialog of the chats tab with [popUp] (PopUpMessageDialog reads it as PopUpViewModelHolder). */
data class LearnMorePopUpDirections(val popUp: PopUpMessageViewModel) : NavDirections {
    override val actionId: Int = R.id.popUpDialogInChatsTab
    override val arguments: Bundle
        get() = PopUpViewModelHolder(popUp).toBundle()
}
