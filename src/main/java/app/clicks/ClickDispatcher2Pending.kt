/* The branches of app.clicks.ClickDispatcher2 whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into ClickDispatcher2's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.clicks

import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.a0_2
import androidx.media3.ui.c_2
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.CBOptionDrawer
import com.raltafen.chalkboard.ui.custom.FormField
import com.raltafen.chalkboard.ui.custom.buttons.AppButton
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialog
import com.raltafen.chalkboard.ui.custom.dialogs.PermissionDeniedDialog
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageViewModel
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatComposerOptionsDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ResendMessageConfirmationDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.VideoViewerFragment
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportCompletedFragment
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountErrorDialog
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.phonebook.lists.PhonebookListAdapter
import com.raltafen.chalkboard.ui.main.settings.sessions.SessionRecyclerAdapter
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailHeadsUpDialog
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import app.chatdetail.ConversationLoadRunnable
import app.dialog.callbacks.ConfirmDialogSetupCoroutine
import app.ui.binding2.RadioChoiceBinding
import app.dialog.navigation.InformationDialog
import app.voicemail.greeting.ShowDiscardChangesRunnable
import coroutines.CoroutineLauncher
import lifecycle.FragmentResultUtil
import app.ui.multiselect.BaseMultiSelectFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController

/**
 * Picks the branch by id and casts target to the class that id belongs to, so a mismatched target
 * fails with ClassCastException. The when has no else. Ids 8, 10, 24 and anything above 25
 * therefore match no branch, and the click does nothing.
 */
private fun ClickDispatcher2.pendingBranches() {
        when (id) {
            0 -> {
                val holder = target as c_2.f_2
                val index = holder.f()
                val controlView = holder.`this$0`
                // The anchor is read before the index is checked. It is force-unwrapped only for
                // entries 0 and 1, so a null anchor throws only when one of those entries is
                // chosen.
                val anchor = controlView.a0
                // Open the settings window for the chosen entry, otherwise close the popup
                when (index) {
                    0 -> controlView.e(controlView.E, anchor!!)
                    1 -> controlView.e(controlView.G, anchor!!)
                    else -> controlView.I.dismiss()
                }
            }

            // Forwards the clicked view itself, together with the target, to the static handler.
            1 -> BillingInformationQuery.onInformationClicked(target as BillingInformationQuery, v)
            2 -> (target as InformationDialog).V0()
            3 -> {
                val drawer = target as CBOptionDrawer
                drawer.d1()
                // The drawer's d1() runs first. Then the number-renting screen opens through the
                // drawer's own nav controller.
                drawer.phoneNumbersNavigator.openRentNumber(NavHostFragment.findNavController(drawer))
            }

            // onSecondaryActionClick is nullable. When none is set, the click is ignored.
            4 -> (target as BaseMultiSelectFragment).onSecondaryActionClick?.invoke()
            5 -> (target as LogOutDialog).d1()
            6 -> (target as PermissionDeniedDialog).d1()
            7 -> {
                val fragment = target as SimpleConfirmDialogFragment
                val binding = fragment.binding
                // Locks the dialog while the confirmation runs. The confirm button shows its
                // loading state without its label, and both buttons are disabled, so no further
                // click reaches either one. This step is skipped when the binding is gone.
                if (binding != null) {
                    val button: AppButton = binding.confirmButton
                    button.showLoading()
                    button.hideLabel()
                    button.isEnabled = false
                    binding.cancelButton.isEnabled = false
                }
                // Any earlier confirmJob is cancelled before the new one is stored, so the
                // fragment never holds more than one ConfirmDialogSetupCoroutine job.
                fragment.confirmJob?.cancel(null)
                fragment.confirmJob = CoroutineLauncher.launch(
                    FragmentResultUtil.scopeOf(fragment.H()),
                    null,
                    0,
                    ConfirmDialogSetupCoroutine(fragment, null),
                    3,
                )
            }

            9 -> {
                val dialog = target as ChatComposerOptionsDialog
                val navigator = dialog.chatNavigator
                val navController: NavController = NavHostFragment.findNavController(dialog)
                val nodeId = dialog.args.phoneNumberNodeId
                val phoneNumberId = dialog.args.phoneNumberId
                // Reassigning needs both the node id and the phone number id, and both come from
                // the dialog's arguments.
                navigator.showReassign(navController, nodeId, phoneNumberId)
            }

            11 -> {
                val dialog = target as ResendMessageConfirmationDialog
                // The message's onResend callback is optional. The dialog's d1() runs whether or
                // not one is set.
                dialog.args.message.onResend?.invoke(Unit)
                dialog.d1()
            }

            12 -> {
                val dialog = target as AttachmentSelectionDialog
                dialog.chatNavigator.openArchivedMessages(NavHostFragment.findNavController(dialog))
            }

            13 -> (target as TemplateSelectionDialog).cancelSelection()
            // Steps back once on the viewer's nav controller.
            14 -> NavHostFragment.findNavController(target as VideoViewerFragment).navigateUp()
            15 -> {
                val fragment = target as MultiSelectContactsImportCompletedFragment
                val navigator = fragment.evvaToNavigator
                val navController = NavHostFragment.findNavController(fragment)
                val result: MultiSelectContactsImportResult = fragment.arg.multiSelectContactsImportResult
                // The import result from the fragment's arguments is passed on to finishImport
                // together with the nav controller.
                navigator.finishImport(navController, result)
            }

            16 -> {
                val fragment = target as CustomerEditFragment
                // The count is checked before addEmail() runs. A count of 4 at the moment of the
                // click hides the add row, while a count of 3 leaves it visible.
                if (fragment.viewModel.emailCount() == 4) {
                    val layout: LinearLayout? = fragment.binding?.addEmailLayout
                    layout?.visibility = View.GONE
                }
                fragment.viewModel.addEmail()
            }

            17 -> {
                val dialog = target as DeleteAccountDialog
                NavHostFragment.findNavController(dialog)
                dialog.d1()
            }

            18 -> (target as DeleteAccountErrorDialog).profileViewModel.retryDeleteAccount()
            19 -> {
                val dialog = target as CreateNewListDialog
                val navigator = dialog.listNavigator
                val navController = NavHostFragment.findNavController(dialog)
                // saveList receives the dialog's whole view model along with the nav controller.
                navigator.saveList(navController, dialog.viewModel)
            }

            20 -> {
                // Pick a random color, tint the icons with it and pick a random icon
                val fragment = target as AddPhoneNumberDetailsFragment
                val colorAdapter = fragment.colorIconAdapter
                // Positions are drawn from 0 until optionCount(), so every pick is a valid index.
                // An adapter with no options makes random() throw NoSuchElementException.
                colorAdapter.selectPosition((0 until fragment.colorIconAdapter.optionCount()).random())
                val iconAdapter = fragment.phoneNumberAdapter
                // The color is read back only after the new color position is selected, so the
                // icons take the newly picked color. A null selectedIcon passes null to setColor.
                iconAdapter.setColor(fragment.colorIconAdapter.selectedIcon()?.color)
                fragment.phoneNumberAdapter.selectPosition((0 until fragment.phoneNumberAdapter.optionCount()).random())
            }

            21 -> {
                val holder = target as PhonebookListAdapter.ListViewHolder
                val list = holder.list
                // Only a non-null, editable list is forwarded to the outer adapter's
                // itemClickListener. Other rows ignore the click.
                if (list != null && list.isEditable) {
                    holder.`this$0`.itemClickListener?.onItemClick(list)
                }
            }

            // With no logOutListener set, the click does nothing.
            22 -> (target as SessionRecyclerAdapter).logOutListener?.onLogOutClicked()
            23 -> {
                val binding = target as RadioChoiceBinding
                // Both options are set together so that exactly one of them is selected: primary
                // on, secondary off.
                binding.primaryOption.isSelected = true
                binding.secondaryOption.isSelected = false
            }

            25 -> {
                val dialog = target as VoicemailHeadsUpDialog
                // d1() runs before the greeting screen opens with the dialog's greetingState,
                // using the dialog's nav controller.
                dialog.d1()
                dialog.voicemailNavigator.openGreeting(NavHostFragment.findNavController(dialog), dialog.greetingState)
            }

        }
}
