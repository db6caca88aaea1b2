/*
 * Shows device contacts as checkable rows in a RecyclerView, reading each row from the shared
 * items list by position. onCreateViewHolder turns the view type int back into a ViewType and
 * inflates the matching holder. onBindViewHolder hands the position to the holder, whose bind
 * first clears the row through prepare and then fills it from items. Each bound row gets a
 * ContactCheckClickListener built from the holder, its position and this adapter.
 */
package com.raltafen.chalkboard.ui.main.evvato

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionCallbacks
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ItemContactBinding
import app.ui.binding2.NoResultsBinding
import app.evvato.internal.ContactCheckClickListener
import app.evvato.internal.MultiSelectContactsImportViewModel
import app.paging.ActionViewHolder
import app.paging.BindableViewHolder
import app.paging.Refreshable
import selection.SelectionListener
import java.util.Locale

class MultiSelectContactsImportAdapter(callbacks: MultiSelectContactsImportViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Refreshable {

    var selectionListener: SelectionListener<ContactListItemModel>? = null

    /**
     * The view model is kept only as ActionCallbacks and is given to the no-results holder as its
     * action.
     */
    private val callbacks: ActionCallbacks = callbacks

    /**
     * Rows are read straight from this list by index, so any change to it has to be reported to
     * the RecyclerView before the next bind.
     */
    internal val items = arrayListOf<ContactListItemModel>()

    enum class ViewType(val type: Int) {

        CONTACTS(0),
        NO_RESULTS(1);

        companion object {
            /**
             * Maps each raw int to its enum constant, and lookup throws IllegalArgumentException
             * for any int not in this table, so onCreateViewHolder fails at once on an unknown
             * type.
             */
            private val lookup = values().associateBy(ViewType::raw)
            fun lookup(value: Int) =
                lookup[value] ?: throw IllegalArgumentException("No ViewType with value $value")
        }

        fun raw() = type
    }

    override fun getItemCount() = items.size

    /**
     * Every position gets the CONTACTS type.
     */
    override fun getItemViewType(position: Int) = ViewType.CONTACTS.raw()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.lookup(viewType)) {
            ViewType.CONTACTS -> {
                val itemBinding = ItemContactBinding.inflate(inflater, parent, false)
                ContactViewHolder(itemBinding)
            }
            ViewType.NO_RESULTS -> {
                ActionViewHolder(
                    binding = NoResultsBinding.inflate(inflater, parent, false),
                    action = callbacks,
                    textRes = R.string.no_matching_reviews
                )
            }
        }
    }

    inner class ContactViewHolder(private val binding: ItemContactBinding) :
        BindableViewHolder(binding.root) {

        var model: ContactListItemModel? = null

        /**
         * Clears the texts and the touch listener so a recycled row carries nothing over from the
         * contact it showed before.
         */
        override fun prepare() {
            with(binding) {
                txtInitial.text = ""
                txtCustomerFullName.text = ""
                txtCustomerPhoneNumber.text = ""
                itemView.setOnTouchListener(null)
            }
        }

        override fun bind(position: Int) {
            prepare()

            // Takes the first character of displayName and upper-cases it in the default locale,
            // so an empty displayName would make the [0] index throw.
            fun ContactListItemModel.initial(): String {
                return contact.displayName[0].toString().uppercase(Locale.getDefault())
            }

            model = items[position].also { model ->
                with(binding) {
                    txtInitial.text = model.initial()
                    // The initial is shown only on the first contact of each letter group
                    txtInitial.visibility = if (position == 0) {
                        View.VISIBLE
                    } else if (position > 0) {
                        // Compares with the previous row's initial, so Anna, Adam, Ben shows A,
                        // hides it, then shows B; this only groups correctly when items is ordered
                        // by name.
                        if (items[position].initial() != items[position - 1].initial())
                            View.VISIBLE
                        else
                            View.GONE
                    } else
                        View.GONE
                    txtCustomerFullName.text = model.contact.displayName
                    txtCustomerPhoneNumber.text =
                        when {
                            model.contact.phoneNumbers.count() == 1 -> model.contact.phoneNumbers.first()
                            // Three numbers show the first one plus a count of 2 through the
                            // multiple_phone_number string. Without an application context the
                            // text falls back to empty, as it does when there are no numbers.
                            model.contact.phoneNumbers.count() > 1 -> ChalkboardApplication.appContext?.getString(R.string.multiple_phone_number, model.contact.phoneNumbers[0], model.contact.phoneNumbers.count() - 1) ?: ""
                            else -> ""
                        }
                    chkSelectContact.isChecked = model.isSelected
                    // A new listener is set on each bind, replacing the one from the row's
                    // previous position.
                    itemView.setOnClickListener(
                        ContactCheckClickListener(
                            this@ContactViewHolder,
                            position,
                            this@MultiSelectContactsImportAdapter
                        )
                    )
                }
            }
        }
    }
}
