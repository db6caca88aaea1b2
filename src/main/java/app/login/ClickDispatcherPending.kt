/* The branches of app.login.ClickDispatcher whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into ClickDispatcher's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.login

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.v3_2
import app.customers.PhonebookCustomersFragment
import app.navigation.NoAppErrorDialogAction
import app.business.model.PhoneNumberIcon
import bindings.AddPhoneNumberDetailsBinding
import app.ui.binding2.ResultsPanelBinding
import app.ui.binding2.SearchListBinding2
import bindings.SelectCustomerBinding
import app.ui.binding2.TwoButtonBinding
import coroutines.CoroutineLauncher
import conversation.CallActivityFragment
import androidx.navigation.fragment.NavHostFragment
import inflight.InFlightTracker
import app.chat.attachment.AttachmentMessageViewHolder
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MessageViewHolder
import phone.isDialable
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.ViewerInput
import com.raltafen.chalkboard.ui.custom.buttons.RadioButton
import com.raltafen.chalkboard.ui.login.LoginFragment
import com.raltafen.chalkboard.ui.main.calls.CallsRecyclerAdapter
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.VideoViewerFragment
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog
import com.raltafen.chalkboard.ui.main.lists.listselection.SelectListAdapter
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.users.UserRoleFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

/**
 * Runs the click branch chosen by index on the ClickDispatcher receiver. Each branch casts target
 * and argument to the types it expects, then hands the click to a fragment, adapter listener or
 * navigator; view is the clicked view. A value of any other type throws ClassCastException from
 * the cast. The when has no else, so an index with no branch, such as 2 or 10, does nothing.
 */
private fun ClickDispatcher.pendingBranches() {
        when (index) {
            0 -> {
                val loginFragment = target as LoginFragment
                val binding = argument as TwoButtonBinding

                val termsListener = IntReader(binding, loginFragment)
                loginFragment.showTermsDialog(termsListener)
            }

            1 -> {
                val callsRecyclerAdapter = target as CallsRecyclerAdapter
                val currentItem = argument as CallActivityFragment

                // A null listener drops the click.
                callsRecyclerAdapter.listener?.onItemClicked(currentItem)
            }

            5 -> {
                val videoViewerFragment = target as VideoViewerFragment
                val viewerInput = argument as ViewerInput

                // showViewer gets the viewer input together with the nav controller found from the
                // viewer fragment.
                videoViewerFragment.primaryService.value.showViewer(
                    NavHostFragment.findNavController(videoViewerFragment),
                    viewerInput
                )
            }

            6 -> {
                val searchListBinding3 = target as SelectCustomerBinding
                val selectCustomerDialog = argument as SelectCustomerDialog

                val searchInput = searchListBinding3.searchInput
                // The search text goes through v3_2.B. A null text, or a null or empty result,
                // leaves the dialog open and does nothing.
                val url: String? = searchInput.text?.toString()?.let {
                    v3_2.B(it)
                }
                if (!url.isNullOrEmpty()) {
                    // The dialog is popped before openLink runs. openLink then gets a controller
                    // looked up again from the same dialog, and the search text passed through
                    // v3_2.B once more, or an empty string if the text is null by then.
                    NavHostFragment.findNavController(selectCustomerDialog).popBackStack()
                    selectCustomerDialog.forwardMessageLocator.value.openLink(
                        NavHostFragment.findNavController(selectCustomerDialog),
                        searchInput.text?.toString()?.let { v3_2.B(it) } ?: ""
                    )
                }
            }

            7 -> {
                val listViewHolder = target as SelectListAdapter.ListViewHolder
                val selectListAdapter = argument as SelectListAdapter

                val listItem = listViewHolder.boundItem
                // A holder with no bound item, or a disabled item, ignores the click. For an
                // enabled item, a null listener still drops it.
                if (listItem != null && listItem.enabled) {
                    selectListAdapter.listener?.onListSelected(listItem)
                }
            }

            8 -> {
                val addPhoneNumberDetailsFragment = target as AddPhoneNumberDetailsFragment
                val binding = argument as AddPhoneNumberDetailsBinding

                val navigator = addPhoneNumberDetailsFragment.analyticsTracker.value
                val navController = NavHostFragment.findNavController(addPhoneNumberDetailsFragment)
                val phoneNumber = addPhoneNumberDetailsFragment.phoneNumber
                // The entered text is sent as typed, with no trimming.
                val text = binding.inputField.text.toString()
                val iconsAdapter = addPhoneNumberDetailsFragment.getIconsAdapter()
                val items = iconsAdapter.items
                // The icon at the adapter's selected index is sent. With no icons the value is an
                // empty string, as is the colour when none is selected.
                val selectedIcon = if (items.isNotEmpty() && iconsAdapter.getItemCount() > 0) {
                    // selectedIndex is used as it is, so it has to lie within items. The element
                    // is cast to PhoneNumberIcon, so an item of another type throws.
                    items[iconsAdapter.selectedIndex] as PhoneNumberIcon
                } else {
                    null
                }
                val iconValue = selectedIcon?.icon?.rawValue ?: ""
                val colourValue =
                    addPhoneNumberDetailsFragment.getColoursAdapter().getSelectedItem()?.key?.rawValue ?: ""

                navigator.onDetailsEntered(
                    navController,
                    phoneNumber,
                    text,
                    iconValue,
                    colourValue
                )
            }

            9 -> {
                val searchListBinding2 = target as SearchListBinding2
                val phonebookCustomersFragment = argument as PhonebookCustomersFragment

                val enteredNumber = searchListBinding2.searchEditText.text.toString()
                // A number that isDialable rejects still leads to a call: entered text that fails
                // the check results in callPhoneNumber with an empty string.
                if (enteredNumber.isDialable()) {
                    phonebookCustomersFragment.callPhoneNumber(enteredNumber)
                } else {
                    phonebookCustomersFragment.callPhoneNumber("")
                }
            }

            12 -> {
                // Generics are erased, so this cast checks only that the target is a List. An
                // element of another type fails only when it is used as a RadioButton below.
                val listOfAppButtons = target as List<RadioButton>
                val userRoleFragment = argument as UserRoleFragment

                val otherButtons =
                    listOfAppButtons.filter { radioButton -> radioButton != view }
                // single throws unless exactly one button equals the clicked view. So view has to
                // be one of the list's buttons and appear in it only once.
                val radioButton = listOfAppButtons.single { radioButton2 ->
                    radioButton2 == view
                }
                radioButton.isSelected = true
                // Selecting the clicked button and clearing each of the others leaves exactly one
                // button selected.
                for (button in otherButtons) {
                    button.isSelected = false
                }
                // selectedRole takes the clicked button's title, found by the same single lookup.
                userRoleFragment.selectedRole = listOfAppButtons.single { radioButton3 ->
                    radioButton3 == view
                }.title
            }


        }
}
