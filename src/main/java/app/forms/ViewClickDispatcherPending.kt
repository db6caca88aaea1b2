/* The branches of app.forms.ViewClickDispatcher whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into ViewClickDispatcher's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.forms

import android.view.View
import androidx.compose.ui.platform.a0_2
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.stripe.android.view.s_2
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.routing.AutoReplyMode
import com.raltafen.chalkboard.ui.login.LoginFragment
import com.raltafen.chalkboard.ui.main.chats.ChatsRecyclerAdapter
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogViewModel
import com.raltafen.chalkboard.ui.main.settings.billings.BillingHistoryAdapter
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListAdapter
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import com.raltafen.chalkboard.ui.onboarding.permissions.OnboardingPermissionsFragment
import app.ui.binding2.AddressFormBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ScrollFormBinding
import app.ui.binding2.SettingsScrollBinding
import app.ui.binding2.TwoButtonBinding
import app.login.LoginButtonClickHandler
import app.navigation.requireNavController
import app.phonenumber.PhoneNumberUsersAdapter
import app.chat.attachment.AttachmentMessageViewHolder
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MediaMessageViewHolder
import app.business.model.BillingHistoryData
import conversation.BlockedContact
import kotlinx.coroutines.launch

/**
 * Runs the click branch chosen by caseId, which is read from the ViewClickDispatcher receiver
 * along with target and payload. Each branch casts those two values to the types it expects and
 * then passes the click to an adapter, fragment, dialog or view model. A value of any other type
 * makes the cast throw ClassCastException. Any caseId that no branch matches, such as 1 or 4,
 * falls to the else branch and is handled as the onboarding permissions screen's button.
 */
private fun ViewClickDispatcher.pendingBranches() {
        when (caseId) {
            0 -> {
                val adapter: s_2 = target as s_2
                val holder: s_2.b_2.d_2 = payload as s_2.b_2.d_2
                val position = holder.f()
                // indexOfFirst gives -1 when no entry's id equals adapter.i, so prevPosition is
                // then -1 and differs from every valid position.
                val prevPosition = adapter.h.indexOfFirst { it.id == adapter.i }
                // Only a different position makes j run on prevPosition and i take the id at the
                // clicked position. getOrNull gives null for a position outside h. For example, a
                // click on 2 after 0 calls j(0), stores h[2].id, then calls j(2).
                if (prevPosition != position) {
                    adapter.j(prevPosition)
                    adapter.i = adapter.h.getOrNull(position)?.id
                }
                // j runs on the clicked position in both cases, even when it equals prevPosition.
                adapter.j(position)
                adapter.j?.c(adapter.x(position))
            }
            2 -> (target as LoginFragment).showTermsDialog(
                LoginButtonClickHandler(payload as TwoButtonBinding, target)
            )
            3 -> {
                val holder = target as ChatsRecyclerAdapter.ConversationViewHolder
                val adapter = payload as ChatsRecyclerAdapter
                // A holder with no bound conversation returns from the whole function here. A null
                // chatListener also drops the click.
                val conversation = holder.boundConversation ?: return
                adapter.chatListener?.onConversationClicked(conversation)
            }
            8 -> {
                target as PhoneNumberUsersAdapter
                target.onUserClick(payload as UserInBusiness)
            }
            10 -> {
                val dialog = target as AutoReplyTextDialog
                val viewModel: AutoReplyTextDialogViewModel = dialog.autoReplyTextDialogViewModel
                val text: String = (payload as AddressFormBinding).inputField.text.toString()
                val autoReplyType = dialog.args.value.autoReplyType

                // isEmpty counts spaces as text, so an input of only spaces is saved. Only a
                // zero-length input gives the EMPTY pair, with null as its second value.
                if (text.isEmpty()) {
                    viewModel.validationErrors.i(
                        Pair(AutoReplyTextDialogViewModel.AutoReplyTextValidationError.EMPTY, null)
                    )
                } else {
                    // The save runs in viewModelScope, so it ends with the view model, and this
                    // click does not wait for it.
                    viewModel.viewModelScope.launch {
                        viewModel.changeAutoReplyText(autoReplyType, text)
                    }
                }
            }
            11 -> {
                target as BillingHistoryAdapter
                val data = payload as BillingHistoryData
                target.listener?.onInvoiceClick(data)
            }
            else -> {
                val bnd = target as ScrollFormBinding
                val permissionsFragment = payload as OnboardingPermissionsFragment
                // The branch is chosen by comparing the close button's visible text with the
                // contacts CTA string. Equal text shows the denied dialog; any other text
                // completes onboarding through the coordinator, using this fragment's nav
                // controller.
                if (bnd.closeButton.getButtonTextViewText() == permissionsFragment.getString(R.string.onboarding_contacts_permissions_cta1)) {
                    permissionsFragment.showPermissionDeniedDialog()
                } else {
                    permissionsFragment.onboardingCoordinator.value
                        .showCompleted(permissionsFragment.requireNavController())
                }
            }
        }
}
