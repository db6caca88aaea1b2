/*
 * Lists the customers rejected in a CreateCustomersMutation result, grouped under headers by
 * failure reason. onBindViewHolder shows a header only on the first row of each run of equal
 * reasons, so each reason gets a single header only when the list arrives ordered by reason.
 * onCreateViewHolder inflates the row layout and builds the bindings by hand, throwing if any
 * required child view is absent. The diff callback treats two rows as the same item when both
 * customer and reason match, and rebinds a row when the whole item differs.
 */
package app.evvato.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.graphql.CreateCustomersMutation
import app.ui.binding3.LinearContentBinding
import app.ui.binding3.MultiRootBinding
import androidx.viewbinding.ViewBindings
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.CustomerImportFailureType
import java.util.Locale
import phonebook.helpers.callerLabel

class ImportErrorsAdapter : ListAdapter<CreateCustomersMutation.InvalidCustomer, RecyclerView.ViewHolder>(

    ImportErrorDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an ImportErrorViewHolder.
        holder as ImportErrorViewHolder

        val context = holder.itemView.context
        val error = getItem(position)
        val previousErrorInList = if (position > 0) getItem(position - 1) else null

        val currentReason = error.reasonForFailure
        val previousReason = previousErrorInList?.reasonForFailure

        // A header shows on row 0 and wherever the reason differs from the row above; for reasons
        // A, A, B the headers appear on rows 0 and 2 only. Rows are recycled, so the GONE branch
        // is needed to hide a header left visible by an earlier bind.
        when (position == 0 || currentReason != previousReason) {
            true -> {
                (holder.binding.thirdRoot as LinearLayoutCompat).visibility = View.VISIBLE
                // Only CUSTOMER_ALREADY_EXISTS has its own text; any other value falls through to
                // the invalid-number text.
                when (currentReason) {
                    CustomerImportFailureType.CUSTOMER_ALREADY_EXISTS -> {
                        (holder.binding.fourthRoot as TextView).text = context.getString(R.string.multi_select_import_error_number_exists)
                    }
                    else -> {
                        (holder.binding.fourthRoot as TextView).text = context.getString(R.string.multi_select_import_error_invalid_number)
                    }
                }
            }
            false -> {
                (holder.binding.thirdRoot as LinearLayoutCompat).visibility = View.GONE
            }
        }

        val content = holder.binding.secondRoot as LinearContentBinding

        val customer = error.customer
        // The initial is the first character of the given name, uppercased in the default locale;
        // a null or empty given name gives an empty string.
        val abbreviatedName = customer.givenName?.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: ""
        // Missing parts become empty strings, so a customer with only a family name is shown with
        // a leading space.
        val name = "${customer.givenName ?: ""} ${customer.familyName ?: ""}"

        // Only the first invalid contact is shown; a null at any step of the chain leaves the
        // number null.
        val invalidPhoneNumber = error.invalidContacts
                ?.getOrNull(0)
                ?.fragments
                ?.invalidContactsPayload
                ?.contact
                ?.identity

        // A null number is never formatted and stays null, which clears the number view's text.
        val formattedPhoneNumber: String? = invalidPhoneNumber?.let { phoneNumber -> phoneNumber.callerLabel(context) }

        // The title view is set through a safe call and is skipped when null, while the two casts
        // throw if those views aren't TextViews.
        content.titleView?.text = abbreviatedName
        (content.innerView as TextView).text = name
        (content.modeView as TextView).text = formattedPhoneNumber
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_multi_select_contacts_import_errors_report, parent, false)
        // missingId holds the id that the exception will report and is moved forward before each
        // top-level lookup, so the message names the first view that is absent.
        var missingId = R.id.customer
        val customerView = ViewBindings.findChildViewById<View>(view, R.id.customer)
        if (customerView != null) {
            // The same scheme runs for the three views inside the customer block, tracked
            // separately in missingChildId.
            var missingChildId = R.id.txtCustomerFullName
            val fullNameView = ViewBindings.findChildViewById<TextView>(customerView, R.id.txtCustomerFullName)
            if (fullNameView != null) {
                missingChildId = R.id.txtCustomerPhoneNumber
                val phoneNumberView = ViewBindings.findChildViewById<TextView>(customerView, R.id.txtCustomerPhoneNumber)
                if (phoneNumberView != null) {
                    missingChildId = R.id.txtInitial
                    val initialView = ViewBindings.findChildViewById<TextView>(customerView, R.id.txtInitial)
                    if (initialView != null) {
                        val content = LinearContentBinding(customerView as ConstraintLayout, fullNameView, phoneNumberView, initialView, 1)
                        missingId = R.id.sectionHeader
                        val sectionHeader = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.sectionHeader)
                        if (sectionHeader != null) {
                            missingId = R.id.txtHeader
                            val headerView = ViewBindings.findChildViewById<TextView>(view, R.id.txtHeader)
                            if (headerView != null) {
                                val binding = MultiRootBinding(view as LinearLayoutCompat, content, sectionHeader, headerView, 2)
                                return ImportErrorViewHolder(binding)
                            }
                        }
                        // A view of the item itself is missing, not one inside the customer block
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                }
            }
            // Reached when one of the views inside the customer block is absent.
            throw NullPointerException("Missing required view with ID: " + customerView.resources.getResourceName(missingChildId))
        }
        // Reached only when the customer block itself is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class ImportErrorViewHolder(val binding: MultiRootBinding) : RecyclerView.ViewHolder(binding.rootView as LinearLayoutCompat) {
        companion object {
            const val layoutTag = 0
        }
    }

    class ImportErrorDiffCallback : DiffUtil.ItemCallback<CreateCustomersMutation.InvalidCustomer>() {
        override fun areItemsTheSame(oldItem: CreateCustomersMutation.InvalidCustomer, newItem: CreateCustomersMutation.InvalidCustomer): Boolean {
            // Identity needs the same customer and the same reason, so a customer whose reason
            // changes is handled as one row removed and another inserted.
            return oldItem.customer == newItem.customer && oldItem.reasonForFailure == newItem.reasonForFailure
        }

        override fun areContentsTheSame(oldItem: CreateCustomersMutation.InvalidCustomer, newItem: CreateCustomersMutation.InvalidCustomer): Boolean {
            // Contents are compared with equals on the whole item, so any changed field rebinds
            // the row.
            return oldItem == newItem
        }
    }
}
