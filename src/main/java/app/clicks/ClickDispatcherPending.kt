/* The branches of app.clicks.ClickDispatcher.onClick whose classes are not in the build yet (R8 folded the click
 * lambdas of screens of every part into one dispatcher). Each branch moves back into ClickDispatcher's when when its
 * classes compile; this file stays on build/excluded.txt until then. */
package app.clicks

import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chat.attachment.MessageViewHolder2
import app.dialog.callbacks.SubEndedErrorHandler
import app.chatdetail.SendMessageCoroutine
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import com.raltafen.chalkboard.models.AttachmentState
import com.raltafen.chalkboard.ui.custom.buttons.RadioButton
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialog
import com.raltafen.chalkboard.ui.custom.dialogs.PermissionDeniedDialog
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog
import com.raltafen.chalkboard.ui.main.calls.incall.KeypadDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorAdapter
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportErrorsReportDialog
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.HeadsUpDialog
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListDialog
import com.raltafen.chalkboard.ui.main.phonebook.lists.PhonebookListAdapter
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import app.customers.PhonebookCustomersFragment
import app.deleteaccount.DeleteAccountJob
import jr.z0_2
import lists.CreateNewListMode
import app.lists.CreateNewListSuspend
import app.lists.UpdateListNameSuspend
import app.ui.multiselect.DrawerQuickFragment
import app.ui.multiselect.HeaderFragment
import app.paging.ActionViewHolder
import app.chat.viewer.ImportToPhonebookCoroutine

private fun ClickDispatcher.pendingClick() {
        when (caseIndex) {
            0 -> androidx.media3.ui.c_2.a(target as androidx.media3.ui.c_2)
            1 -> {
                val controlView = (target as androidx.media3.ui.c_2.i_2).`this$0$`
                val player = controlView.F0
                if (player != null) {
                    val parameters = player.P()
                    controlView.F0.G(parameters.b().b(3).e().a())
                    controlView.I.dismiss()
                }
            }
            2 -> {
                val stripeView = target as com.stripe.android.view.s_2
                stripeView.i = null
                stripeView.j?.a()
            }
            4 -> (target as DrawerQuickFragment).d1()
            5 -> {
                val button = target as RadioButton
                button.isSelected = !button.isSelected
                button.clickListener?.onClick(button)
            }
            7 -> {
                val dialog = target as LogOutDialog
                dialog.analyticsLazy.value.trackLogout(AnalyticsLogoutReason.USER_INITIATED, dialog.argsLazy.value.logoutSource)
                dialog.argsLazy.value.logoutCallback.onLogOutConfirmed()
            }
            8 -> {
                val dialog = target as PermissionDeniedDialog
                dialog.serviceTwo.value.onPermissionDenied(dialog)
            }
            9 -> {
                val dialog = target as SubEndedAccSuspendedDialog
                dialog.purchaseNavigatorLazy.value.launchPurchase(f2.b_2.m(dialog), bf.o_2.o(dialog), SubEndedErrorHandler(dialog))
            }
            10 -> {
                val holder = target as ActionViewHolder
                holder.listener.onActionClick()
            }
            11 -> {
                val dialog = target as KeypadDialog
                dialog.onDigitPressed("6")
            }
            14 -> {
                val dialog = target as ContactInfoSelectorDialog
                if (dialog.binding != null) {
                    val adapter = dialog.adapter
                    val items = adapter.items
                    if (items.isEmpty() || items.all { item -> item.isSelected }) {
                        adapter.applySelectAll(ContactInfoSelectorAdapter.SelectAllState.NONE_SELECTED)
                        dialog.updateSelectAllState(ContactInfoSelectorAdapter.SelectAllState.NONE_SELECTED)
                    } else {
                        adapter.applySelectAll(ContactInfoSelectorAdapter.SelectAllState.ALL_SELECTED)
                        dialog.updateSelectAllState(ContactInfoSelectorAdapter.SelectAllState.ALL_SELECTED)
                    }
                }
            }
            15 -> (target as TemplateSelectionDialog).confirm()
            16 -> {
                val holder = target as MessageViewHolder2
                holder.callback.onMessageClick()
            }
            18 -> (target as MultiSelectContactsImportErrorsReportDialog).d1()
            19 -> (target as CustomerEditFragment).toggleLoadingState()
            20 -> {
                val dialog = target as CustomerProfileDialog
                val customer = dialog.profileViewModel.customer
                if (customer != null) {
                    dialog.openCustomer(customer, false)
                }
            }
            21 -> {
                val dialog = target as DeleteAccountDialog
                val typedText = dialog.binding?.formField?.text.toString()
                if (typedText == dialog.getString(R.string.delete).lowercase()) {
                    NavHostFragment.findNavController(dialog)
                    val viewModel = dialog.viewModelLazy.value
                    z0_2.S(z0_2.N(viewModel), viewModel.dispatcher, 0, DeleteAccountJob(viewModel, null), 2)
                } else {
                    dialog.binding?.formField?.showError(dialog.getString(R.string.type_delete_error_message))
                }
            }
            22 -> (target as HeadsUpDialog).d1()
            23 -> {
                val dialog = target as ListDetailsDialog
                val navigation = dialog.customerNavigationLazy.value
                navigation.addCustomers(f2.b_2.m(dialog), dialog.H(), dialog.viewModel)
            }
            24 -> {
                val dialog = target as CreateNewListDialog
                val viewModel = dialog.viewModel
                when (viewModel.mode) {
                    CreateNewListMode.ADD -> {
                        val listName = viewModel.listName ?: return
                        z0_2.S(z0_2.N(viewModel), null, 0, CreateNewListSuspend(viewModel, listName, null), 3)
                    }
                    CreateNewListMode.RENAME -> {
                        val list = viewModel.list
                        if (list != null) {
                            val listId = list.id ?: return
                            val listName = viewModel.listName ?: return
                            z0_2.S(z0_2.N(viewModel), null, 0, UpdateListNameSuspend(viewModel, listId, listName, null), 3)
                        }
                    }
                    CreateNewListMode.ADD_CUSTOMER_TO_LIST -> {
                        val listName = viewModel.listName ?: return
                        z0_2.S(z0_2.N(viewModel), null, 0, CreateNewListSuspend(viewModel, listName, null), 3)
                    }
                    else -> {}
                }
            }
            26 -> {
                val fragment = target as PhonebookCustomersFragment
                val selector = fragment.getCustomerSelector()
                selector.pickContacts(fragment.activity as FragmentActivity, f2.b_2.m(fragment), fragment.launcher)
            }
            27 -> {
                val holder = target as PhonebookListAdapter.ListViewHolder
                val item = holder.item
                if (item != null && item.isSelectable) {
                    holder.`this$0`.onItemClickListener?.onItemClick(item)
                }
            }
            28 -> {
                val fragment = target as UpdateProfileFragment
                val mimeTypes = arrayOf("image/jpeg", "image/png", "image/gif")
                val intent = Intent().setType("image/*").setAction(Intent.ACTION_GET_CONTENT)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                fragment.imagePickerLauncher.a(intent)
            }
            else -> {
                val fragment = target as SettingsFragment
                fragment.purchaseNavigatorLazy.value
                    .launchPurchase(f2.b_2.m(fragment), bf.o_2.o(fragment), SettingsFragment.PurchaseErrorHandler(fragment))
            }
        }
}
