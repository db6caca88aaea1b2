/*
 * One click listener serves several screens: it switches on the integer kind and casts target to
 * the type that branch expects. A kind paired with the wrong target type throws ClassCastException
 * on click, and a kind with no branch does nothing. Branches hide the keyboard and queue an
 * unsaved-changes check, dismiss a dialog, start a call, build a trimmed Customer and open its
 * detail screen, scroll a list to the bottom, navigate to a greeting picker, or share a file name.
 */
package app.listeners

import android.view.View
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import app.chat.attachment.LabelViewHolder
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorDialog
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import java.io.Serializable
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog
import app.customers.edit.UnsavedChangesCheck
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.utilities.hideKeyboard

/**
 * 多个视图共用的点击监听器，根据 kind 对 target 执行对应的操作
 */
class LabelItemClickListener(@JvmField val kind : Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            // Without a root view nothing happens; otherwise the keyboard hide is requested first
            // and the check runs about 100 ms later on the view's message queue.
            21 -> {
                val customerEditFragment : CustomerEditFragment = target as CustomerEditFragment
                val rootView: View? = customerEditFragment.view
                rootView?.let {
                    customerEditFragment.activity?.let { activity -> hideKeyboard(activity, rootView) }
                    rootView.postDelayed(UnsavedChangesCheck(customerEditFragment), 100L)
                }
            }
            23 -> {
                val manageActiveSubscriptionDialog : ManageActiveSubscriptionDialog = target as ManageActiveSubscriptionDialog
                manageActiveSubscriptionDialog.dismiss()
            }

            13 -> {
                val chatDetailFragment : ChatDetailFragment = target as ChatDetailFragment
                chatDetailFragment.startCall()
            }
            16 -> {
                val contactInfoSelectorDialog : ContactInfoSelectorDialog = target as ContactInfoSelectorDialog
                // A missing or non-Customer "customer" argument leaves customer null, so every
                // copied field below becomes null or the empty placeholder.
                val serializable : Serializable? = contactInfoSelectorDialog.arguments?.getSerializable("customer")
                val customer: Customer? = serializable as? Customer

                val givenName = customer?.givenName
                val familyName = customer?.familyName

                // Each optional field is copied only when its adapter item exists and is checked;
                // otherwise it becomes an empty string, so an unchecked company row yields "".
                val companyInfoItem = contactInfoSelectorDialog.adapter.items.find { it.type == CustomerInfoAdapter.InfoType.COMPANY }
                val selectedCompanyInfo = if (companyInfoItem?.state == true) customer?.company else ""

                val dobInfoItem = contactInfoSelectorDialog.adapter.items.find { it.type == CustomerInfoAdapter.InfoType.DATEOFBIRTH }
                val selectedDobInfo = if (dobInfoItem?.state == true) customer?.dateOfBirth else ""

                val notesInfoItem = contactInfoSelectorDialog.adapter.items.find { it.type == CustomerInfoAdapter.InfoType.NOTES }
                val selectedNotesInfo = if (notesInfoItem?.state == true) customer?.notes else ""

                val websiteItem = contactInfoSelectorDialog.adapter.items.find { it.type == CustomerInfoAdapter.InfoType.WEBSITE }
                val selectedWebsite : String? = if (websiteItem?.state == true) customer?.website else ""

                var phoneNumbers = customer?.customerContacts

                // A contact is kept when any checked adapter item's text equals its
                // identityDisplay; with a checked item "A" and contacts "A" and "B", only "A"
                // survives.
                var selectedPhoneNumbers = phoneNumbers?.filter { phoneNumber ->
                    contactInfoSelectorDialog.adapter.items.any { selected ->
                        selected.text == phoneNumber.identityDisplay && selected.state
                    }
                }

                // Null arises when customer or its contact list is null; the empty list gives the
                // Customer constructor a non-null value.
                if (selectedPhoneNumbers == null) {
                    selectedPhoneNumbers = emptyList()
                }

                val addressInfoItem = contactInfoSelectorDialog.adapter.items.find { it.type == CustomerInfoAdapter.InfoType.ADDRESS }
                // Unlike the string fields, an unselected address becomes null rather than "".
                var selectedAddressInfo = if (addressInfoItem?.state == true && customer != null) customer.address else null

                // Given and family names are always carried over; only the later fields depend on
                // the checkboxes.
                val modifiedCustomer = Customer(
                    "",
                    "",
                    givenName,
                    familyName,
                    selectedCompanyInfo,
                    selectedDobInfo,
                    selectedNotesInfo,
                    selectedWebsite,
                    selectedPhoneNumbers,
                    selectedAddressInfo
                )

                // Reading value resolves the lazy service, then navigation starts from this
                // dialog's nav controller.
                contactInfoSelectorDialog.lazyService.value.openCustomerDetail(NavHostFragment.findNavController(contactInfoSelectorDialog), modifiedCustomer)
            }
            17 -> {
                val labelViewHolder : LabelViewHolder = target as LabelViewHolder
                labelViewHolder.callback.onScrollToBottom()
            }
            27 -> {
                val phoneNumberSettingsFragment : PhoneNumberSettingsFragment = target as PhoneNumberSettingsFragment
                // When pendingDetails or either id is null, an empty string is passed in its
                // place.
                phoneNumberSettingsFragment.phoneNumberManager.navigateToGreetingPicker(NavHostFragment.findNavController(phoneNumberSettingsFragment), phoneNumberSettingsFragment.phoneNumberSettingsViewModel.pendingDetails.value?.nodeId ?: "", phoneNumberSettingsFragment.phoneNumberSettingsViewModel.pendingDetails.value?.id ?: "")
            }
            18 -> {
                val viewerOptionsDialog : ViewerOptionsDialog = target as ViewerOptionsDialog
                // Builds a plain-text ACTION_SEND carrying the viewer's file name and shows it
                // through a chooser with no title, then closes the options dialog.
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, viewerOptionsDialog.viewModel.fileName)
                intent.type = "text/plain"
                viewerOptionsDialog.startActivity(Intent.createChooser(intent, null))
                viewerOptionsDialog.dismiss()
            }
        }

    }
}
