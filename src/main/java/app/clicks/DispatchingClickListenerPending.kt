/* The branches of app.clicks.DispatchingClickListener whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into DispatchingClickListener's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.clicks

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import com.raltafen.chalkboard.ui.custom.FormSpinner
import com.raltafen.chalkboard.ui.custom.dialogs.ChangePhoneNumberDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteListDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.RecentPhoneNumberChangeDialog
import com.raltafen.chalkboard.ui.custom.dialogs.SuccessDialog
import com.raltafen.chalkboard.ui.main.calls.CallsFragment
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendChatToListComposeFragment
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListConfirmationDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatComposerOptionsDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PhotoViewerFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportFragment
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteDialog
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.AccountDeletedDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog
import com.raltafen.chalkboard.ui.main.lists.listselection.SelectListDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.phonebook.lists.NoCustomersInListDialog
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import challenge.ui.ChallengeFragment
import app.dialog.navigation.ErrorDialogFragment
import events.AnalyticsEvent
import inflight.InFlightTracker
import app.ui.multiselect.BaseMultiSelectFragment
import navhost.NavHostLookup
import scopes.LifecycleScopes
import app.chat.viewer.DeleteConfirmationCallback

private fun DispatchingClickListener.pendingBranches() {
        when (kind) {
            0 -> {
                val controlView = (target as androidx.media3.ui.c_2.a_2).`this$0$`
                val player = controlView.F0
                if (player != null) {
                    val parameters = player.P()
                    controlView.F0.G(parameters.b().b(1).g(1).a())
                    val string = controlView.resources.getString(MediaStrings.exo_track_selection_auto)
                    controlView.D.e[1] = string
                    controlView.I.dismiss()
                }
            }
            1 -> {
                val fragment = target as ChallengeFragment
                fragment.viewModel.onEvent(AnalyticsEvent.Dismiss)
            }
            2 -> {
                val fragment = target as ErrorDialogFragment
                fragment.V0()
                fragment.model.listener?.onDismissed()
            }
            4 -> {
                val fragment = target as BaseMultiSelectFragment
                NavHostLookup.findNavController(fragment).navigateBack()
            }
            5 -> {
                val dialog = target as ChangePhoneNumberDialog
                dialog.V0()
            }
            6 -> {
                val dialog = target as ConfirmDeleteListDialog
                dialog.lazyService.value.confirmDelete(NavHostLookup.findNavController(dialog))
            }
            7 -> {
                val dialog = target as RecentPhoneNumberChangeDialog
                dialog.V0()
            }
            8 -> {
                val dialog = target as SuccessDialog
                dialog.viewModel.value.args
                dialog.d1()
            }
            9 -> {
                val fragment = target as CallsFragment
                fragment.dialerDependency.value.navigateToCustomerDetails(NavHostLookup.findNavController(fragment), null)
            }
            10 -> {
                val fragment = target as SendChatToListComposeFragment
                NavHostFragment.findNavController(fragment)
                val broadcastNavigator = fragment.analyticsLazy.value
                val navController = NavHostLookup.findNavController(fragment)
                val list = fragment.viewModel.list
                val message = fragment.viewModel.message!!
                broadcastNavigator.navigateToListMessage(navController, list, message)
            }
            12 -> {
                val dialog = target as ChatComposerOptionsDialog
                dialog.d1()
            }
            14 -> {
                val dialog = target as AttachmentSelectionDialog
                dialog.chatNavigator.value.openFilters(NavHostLookup.findNavController(dialog))
            }
            17 -> {
                val fragment = target as MultiSelectContactsImportFragment
                val evvaToNavigation = fragment.contactsService.value
                val navController = NavHostLookup.findNavController(fragment)
                evvaToNavigation.navigateToImport(navController, fragment.mode)
            }
            18 -> {
                val dialog = target as CustomerDeleteDialog
                NavHostLookup.findNavController(dialog).navigateBack()
            }
            20 -> {
                val dialog = target as AccountDeletedDialog
                dialog.koinLazy.value.trackLogout(AnalyticsLogoutReason.DELETED_ACCOUNT, null)
                dialog.viewModel.value.logOut()
            }
            23 -> {
                val dialog = target as SelectListDialog
                dialog.analyticsLazy.value.navigateToLists(NavHostLookup.findNavController(dialog))
            }
            25 -> {
                val fragment = target as PhoneNumberDetailsFragment
                val phoneNumberDetailsViewModel = fragment.phoneNumberDetailsViewModel
                val name = fragment.binding?.searchField?.text.toString()
                val icon = fragment.iconPicker.selectedItem?.icon
                val colour = fragment.colourPicker.selectedItem?.colour
                InFlightTracker.acquire()
                phoneNumberDetailsViewModel.viewModelScope.launch(phoneNumberDetailsViewModel.dispatcher) {
                    try {
                        phoneNumberDetailsViewModel.updatePhoneNumberDetails(name, icon, colour)
                    } finally {
                        InFlightTracker.release()
                    }
                }
            }
            26 -> {
                val dialog = target as NoCustomersInListDialog
                dialog.d1()
            }
            28 -> {
                val fragment = target as UpdateProfileFragment
                fragment.dependencyTwo.value.openChangeEmail(NavHostLookup.findNavController(fragment))
            }
            else -> {
                val fragment = target as SettingsFragment
                fragment.serviceOne.value.trackManageSubscription()
                fragment.serviceTwo.value.closeSettings()
            }
        }
}
