/* The branches of app.listeners.LabelItemClickListener whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into LabelItemClickListener's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.listeners

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.a0_2
import app.customers.edit.UnsavedChangesCheck
import app.ui.multiselect.BaseMultiSelectFragment
import com.google.android.material.snackbar.Snackbar
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.stripe3ds2.views.InformationZoneView
import com.stripe.android.view.s_2
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.custom.buttons.VoicemailPlaybackButton
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteConversationDialog
import com.raltafen.chalkboard.ui.custom.dialogs.RecentPhoneNumberChangeDialog
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListConfirmationDialog
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListIntroSplashFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatOptionsDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.evvato.ContactNumberSelectorDialog
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportFailedFragment
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog
import com.raltafen.chalkboard.ui.main.lists.listselection.SelectListDialog
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingWithValidationDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import f2.navController
import app.paging.PagingFooterViewHolder
import java.io.Serializable
import kotlin.random.Random
import kotlin.random.nextInt
import app.net.ChallengeAction
import challenge.ui.ChallengeFragment
import app.chat.attachment.LabelViewHolder

/**
 * Runs the click action chosen by the listener's kind, with target as the object acted on. Nothing
 * is returned, so each branch works only through calls on its target or on objects the target
 * holds.
 */
private fun LabelItemClickListener.pendingBranches() {
        // Each branch casts target to one type before using it, so a target of any other type
        // throws ClassCastException at the cast, before any action runs.
        when (kind) {
            0 -> {
                val onClickButton : PrimaryButton.b_2 = target as PrimaryButton.b_2
                onClickButton.b.invoke()
            }
            // 挑战按钮
            1 -> {
                val challengeFragment : ChallengeFragment = target as ChallengeFragment
                // The action is taken from the fragment at click time, not when the listener was
                // made, so a later change to challengeAction is what gets sent.
                val action : ChallengeAction = challengeFragment.challengeAction
                // Sends the fragment's current challengeAction to the activity view model's
                // actions.
                challengeFragment.activityViewModel.actions.send(action)
            }
            2 -> {
                val informationZoneView : InformationZoneView = target as InformationZoneView
                    informationZoneView.a(
                        informationZoneView.F,
                        informationZoneView.C,
                        informationZoneView.D
                    )
            }
            3 -> {
                val arkoseListener : s_2 = target as s_2
                arkoseListener.l.l(arkoseListener.o)
            }
            4 -> {
                val bar : Snackbar = target as Snackbar
                bar.b(3)
            }
            5 -> {
                val baseMultiSelectFragment : BaseMultiSelectFragment = target as BaseMultiSelectFragment
                // A null onCancelAction makes this click do nothing.
                baseMultiSelectFragment.onCancelAction?.invoke()
            }
            6 -> {
                val voicemailPlaybackButton : VoicemailPlaybackButton = target as VoicemailPlaybackButton
                // The button goes to a static handleClick on its own class rather than to a member
                // call, so that static method decides what a tap does.
                VoicemailPlaybackButton.handleClick(voicemailPlaybackButton)
            }
            7 -> {
                val confirmDeleteConversationDialog : ConfirmDeleteConversationDialog = target as ConfirmDeleteConversationDialog
                // With no listener set, nothing is confirmed and the click does nothing.
                confirmDeleteConversationDialog.navArgs.value.viewModel.listener?.onConfirm()
            }
            8 -> {
                val recentPhoneNumberChangeDialog : RecentPhoneNumberChangeDialog = target as RecentPhoneNumberChangeDialog
                recentPhoneNumberChangeDialog.profileViewModel.parseDataAndCreateTypeformUrl()
            }
            9 -> {
                val subEndedAccSuspendedDialog : SubEndedAccSuspendedDialog = target as SubEndedAccSuspendedDialog
                // Kinds 8 and 9 make the same view model call from two different dialogs.
                subEndedAccSuspendedDialog.profileViewModel.parseDataAndCreateTypeformUrl()
            }
            10 -> {
                val pagingFooterViewHolder : PagingFooterViewHolder = target as PagingFooterViewHolder
                // A footer tap asks the holder's view model to retry. Nothing else on the holder
                // changes here.
                pagingFooterViewHolder.viewModel.retry()
            }
            11 -> {
                val sendToListConfirmationDialog : SendToListConfirmationDialog = target as SendToListConfirmationDialog
                sendToListConfirmationDialog.d1()
            }
            12 -> {
                val sendToListIntroSplashFragment : SendToListIntroSplashFragment = target as SendToListIntroSplashFragment
                // navigateToBroadcastComposer gets three values: the fragment's nav controller,
                // its messagingList, and the list held by the parent view model. All three are
                // read when the click happens.
                sendToListIntroSplashFragment.lazyService.value.navigateToBroadcastComposer(sendToListIntroSplashFragment.navController(), sendToListIntroSplashFragment.messagingList, sendToListIntroSplashFragment.parentViewModelLazy.value.list)
            }
            14 -> {
                val chatOptionsDialog : ChatOptionsDialog = target as ChatOptionsDialog
                // The dialog passes itself as well as its nav controller, so openChatOptions
                // receives both.
                chatOptionsDialog.chatNavigator.value.openChatOptions(chatOptionsDialog.navController(), chatOptionsDialog)
            }
            15 -> {
                val attachmentSelectionDialog : AttachmentSelectionDialog = target as AttachmentSelectionDialog
                attachmentSelectionDialog.chatNavigator.value.openBlockedList(attachmentSelectionDialog.navController())
            }
            19 -> {
                val contactNumberSelectorDialog : ContactNumberSelectorDialog = target as ContactNumberSelectorDialog
                // Only the nav controller goes to the presenter; the number to use is not read
                // from the dialog here.
                contactNumberSelectorDialog.presenter.value.onNumberSelectorClick(contactNumberSelectorDialog.navController())
            }
            20 -> {
                val multiSelectEvvaToFailedFragment : MultiSelectContactsImportFailedFragment = target as MultiSelectContactsImportFailedFragment
                // The result handed on is the view model's result at click time, together with the
                // nav controller to route from.
                multiSelectEvvaToFailedFragment.service.value.handleImportResult(multiSelectEvvaToFailedFragment.navController(), multiSelectEvvaToFailedFragment.viewModel.value.result)
            }
            22 -> {
                val selectCustomerDialog : SelectCustomerDialog = target as SelectCustomerDialog
                selectCustomerDialog.navController().r()
            }
            24 -> {
                val listDetailsDialog : ListDetailsDialog = target as ListDetailsDialog
                // The dialog handles this click itself through navigateToAddCustomer; the listener
                // passes it nothing.
                listDetailsDialog.navigateToAddCustomer()
            }
            25 -> {
                val selectListDialog : SelectListDialog = target as SelectListDialog
                // Going back from the lists runs through the object held in analyticsLazy, which
                // is given the dialog's nav controller.
                selectListDialog.analyticsLazy.value.navigateBackFromLists(selectListDialog.navController())
            }
            26 -> {
                val blockingWithValidationDialog : BlockingWithValidationDialog = target as BlockingWithValidationDialog
                a0_2.W(blockingWithValidationDialog)
                // d1 runs after a0_2.W has been called with the same dialog.
                blockingWithValidationDialog.d1()
            }
            28 -> {
                val addPhoneNumberDetailsFragment : AddPhoneNumberDetailsFragment = target as AddPhoneNumberDetailsFragment
                // This branch only calls showCancelConfirmDialog; no navigation or state change
                // happens in the listener itself.
                addPhoneNumberDetailsFragment.showCancelConfirmDialog()
            }
            else -> {
                // The else branch takes every kind without a branch of its own: 13, 16 to 18, 21,
                // 23, 27, anything above 28 and any negative kind. Each of these needs a
                // PhoneNumberDetailsFragment target, or the cast throws.
                val phoneNumberDetailsFragment : PhoneNumberDetailsFragment = target as PhoneNumberDetailsFragment
                // Random.nextInt over 0 until itemCount throws IllegalArgumentException on an
                // empty range, so both adapters need at least one item. With 6 colours, the pick
                // is 0 to 5.
                phoneNumberDetailsFragment.coloursAdapter.setAvatar(Random.nextInt(0 until phoneNumberDetailsFragment.coloursAdapter.itemCount))
                // This reads selectedItem after the colour pick above, so it sees whatever
                // selection setAvatar left. A null selection passes null.
                phoneNumberDetailsFragment.iconsAdapter.setImageBase64(phoneNumberDetailsFragment.coloursAdapter.selectedItem?.drawableB64)
                // The icon index is drawn separately from the colour index, so with 4 icons it is
                // 0 to 3 whatever colour came up. The image taken from the colour's drawableB64 is
                // already set before this pick.
                phoneNumberDetailsFragment.iconsAdapter.setAvatar(Random.nextInt(0 until phoneNumberDetailsFragment.iconsAdapter.itemCount))

            }
        }
}
