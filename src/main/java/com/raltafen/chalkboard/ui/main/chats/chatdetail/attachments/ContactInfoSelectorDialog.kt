/*
 * Shows a bottom sheet listing a customer's contact details as selectable rows for attaching to a
 * chat. When the view is bound, the customer passed in the arguments under "customer" fills the
 * header and is turned into rows. Empty values are dropped, and the list is sized to its content
 * up to a cap. The adapter reports each selection change back through updateSelectAllState, which
 * swaps the select-all checkbox icon and enables the attach button only when some rows are
 * selected.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogContactInfoSelectorBinding
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorAdapter.ContactInfo
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorAdapter.SelectAllState
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.utilities.DateFormatters
import phonebook.helpers.ScrollFadeWithButtonListener
import app.navigation2.ChatNavigator
import org.koin.android.ext.android.inject
import app.listeners.LabelItemClickListener

class ContactInfoSelectorDialog :
    BindingBottomSheet<DialogContactInfoSelectorBinding>() {
    companion object {
        /**
         * Start position for the insert notification; rows are always loaded into an emptied list,
         * so they begin at 0.
         */
        const val DEFAULT_INDEX = 0
    }

    val lazyService = inject<ChatNavigator>()

    /**
     * Built on first use through the adapter property; its callback sends every selection change
     * to updateSelectAllState.
     */
    private val lazyAdapter = lazy {
        ContactInfoSelectorAdapter { updateSelectAllState(it) }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogContactInfoSelectorBinding =
        DialogContactInfoSelectorBinding::inflate

    /**
     * Does nothing if the binding is absent. Listeners are set before the rows load, and the
     * attach button ends disabled because nothing is selected yet.
     */
    override fun onViewBound() {
        binding?.run {
            initOnClickListeners()

            expandOnShow = true

            contactInfo.layoutManager = LinearLayoutManagerWrapper()
            contactInfo.adapter = adapter

            // Fades the top and bottom shadow views as the list scrolls; both are hidden further
            // down when the whole list fits.
            contactInfo.addOnScrollListener(
                ScrollFadeWithButtonListener(
                    upperShadowView,
                    lowerShadowView
                )
            )

            // Rows are gathered in a fixed order: phones, emails, then company, website, birth
            // date, address and notes. Missing fields are added as empty text and filtered out
            // later.
            val txtValues = mutableListOf<ContactInfo>()

            (arguments?.getSerializable("customer") as? Customer)?.apply {
                // An empty customerId shows the unknown-customer name and keeps the placeholder
                // visible. A known customer hides the placeholder and shows an initial view keyed
                // on the primary phone, with "#" as the initial when the full name is blank.
                this@run.apply {
                    val isUnknownCustomer = customerId.isEmpty()
                    if (isUnknownCustomer) {
                        contactName.text = getString(R.string.unknown_customer)
                    } else {
                        if (fullName.isNullOrBlank()) {
                            contactName.text = getString(R.string.unknown_customer)
                            profilePlaceholder.visibility = View.GONE
                            initialView.phoneNumber = primaryPhone.orEmpty()
                            initialView.initial = "#"
                        } else {
                            contactName.text = fullName
                            profilePlaceholder.visibility = View.GONE
                            initialView.phoneNumber = primaryPhone.orEmpty()
                            initialView.initial = getDisplayName()
                        }
                    }
                }
                // Each phone contact keeps its own label; the emails below do the same.
                val phoneNumbers = customerContacts.filter { it.medium == ContactMedium.PHONE }
                val phoneNumberInfoList = phoneNumbers.map {
                    ContactInfo(
                        it.identityDisplay,
                        CustomerInfoAdapter.InfoType.NUMBER,
                        label = it.label
                    )
                }
                txtValues.addAll(phoneNumberInfoList)
                val emails = customerContacts.filter { it.medium == ContactMedium.EMAIL }
                val emailInfoList = emails.map {
                    ContactInfo(
                        it.identityDisplay,
                        CustomerInfoAdapter.InfoType.EMAIL,
                        label = it.label
                    )
                }
                txtValues.addAll(emailInfoList)
                txtValues.add(
                    ContactInfo(
                        company ?: "",
                        CustomerInfoAdapter.InfoType.COMPANY
                    )
                )
                txtValues.add(
                    ContactInfo(
                        website ?: "",
                        CustomerInfoAdapter.InfoType.WEBSITE
                    )
                )
                // A missing birth date is passed in as empty text, and a null formatting result
                // becomes empty text, so that row is dropped by the filter.
                txtValues.add(
                    ContactInfo(
                        DateFormatters.formatServerDate(
                            dateOfBirth ?: "",
                            DateFormatters.Format.DATEOFBIRTH
                        ) ?: "",
                        CustomerInfoAdapter.InfoType.DATEOFBIRTH
                    )
                )
                txtValues.add(
                    ContactInfo(
                        formatAddress(),
                        CustomerInfoAdapter.InfoType.ADDRESS
                    )
                )
                txtValues.add(
                    ContactInfo(
                        notes ?: "",
                        CustomerInfoAdapter.InfoType.NOTES
                    )
                )
            }

            // Example: two phones, one email and a three-line address give 3 × 48 + (48 + 2 × 17)
            // = 226 dp, which is under the 350 dp cap.
            val maxHeight = dpToPx(350)
            val rowHeight = dpToPx(48)
            val lineHeight = dpToPx(17)

            // Addresses take one extra line height per additional line
            val listHeight = txtValues.filter { it.text.isNotEmpty() }.fold(0.0f) { height, info ->
                height + if (info.type == CustomerInfoAdapter.InfoType.ADDRESS)
                    (info.text.lineSequence().count() - 1) * lineHeight + rowHeight
                else rowHeight
            }

            // Only a list shorter than the cap is fixed to its content height and loses its
            // shadows; a taller one keeps its layout height and scrolls. With no customer argument
            // there are no rows, so the height is set to 0.
            if (listHeight < maxHeight) {
                binding?.apply {
                    upperShadowView.visibility = View.GONE
                    lowerShadowView.visibility = View.GONE
                    contactInfo.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = listHeight.toInt()
                    }
                }
            }

            // Uses the same empty-text filter as the height sum, so the rows that were measured
            // are the rows that are shown.
            adapter.items.clear()
            adapter.items.addAll(txtValues.filter { it.text.isNotEmpty() })
            adapter.notifyItemRangeInserted(
                DEFAULT_INDEX,
                adapter.items.size
            )
            attachButton.isEnabled = false
        }
    }

    private fun DialogContactInfoSelectorBinding.initOnClickListeners() {
        selectAllButton.setOnClickListener {
            adapter.toggleSelectedUnselectedAll()
        }
        cancelButton.setOnClickListener {
            dismiss()
        }
        // The selected rows go back to the thread as one contact card (LabelItemClickListener 16,
        // ChatNavigator.openCustomerDetail).
        attachButton.setOnClickListener(LabelItemClickListener(16, this@ContactInfoSelectorDialog))
    }

    /**
     * Reads through lazyAdapter, so the first access here creates the adapter.
     */
    val adapter: ContactInfoSelectorAdapter get() = lazyAdapter.value

    /**
     * Called by the adapter with the current selection summary; does nothing if the binding is
     * gone.
     */
    fun updateSelectAllState(selectAllState: SelectAllState) {
        binding?.run {
            val attachButton = this.attachButton
            val selectAllButton = this.selectAllButton

            // Every state sets the icon; only NONE_SELECTED disables attaching.
            when (selectAllState) {
                SelectAllState.NONE_SELECTED -> {
                    selectAllButton.setImageResource(R.drawable.ic_checkbox_square_not_checked)
                    attachButton.isEnabled = false
                }
                SelectAllState.PARTIALLY_SELECTED -> {
                    selectAllButton.setImageResource(R.drawable.ic_checkbox_square_partially_selected)
                    attachButton.isEnabled = true
                }
                SelectAllState.ALL_SELECTED -> {
                    selectAllButton.setImageResource(R.drawable.ic_checkbox_square_checked)
                    attachButton.isEnabled = true
                }
            }
        }
    }
}
