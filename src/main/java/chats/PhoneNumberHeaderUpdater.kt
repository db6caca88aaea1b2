/*
 * Reacts to a phone number selection by caching its identity as the list title and refetching the
 * chats. It also sets the main activity's title to the name, or to the displayed identity when
 * there is no name.
 */
package chats

import conversation.PhoneNumberFragment
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment

class PhoneNumberHeaderUpdater(
    private val fragment: ChatsFragment
) : (PhoneNumberFragment?) -> Unit {

    override fun invoke(phoneNumber: PhoneNumberFragment?) {
        val viewModelObj = fragment.listViewModel

        viewModelObj.cachedTitle = phoneNumber?.identity ?: ""

        fragment.viewModel.refetch()
        val activity = fragment.requireActivity()
        if (activity is MainActivity) {
            val screenBinding = activity.binding
            if (screenBinding != null) {
                screenBinding.titleText.text = phoneNumber?.name ?: phoneNumber?.identityDisplay
            }
        }
    }
}
