package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ListItemBinding
import app.ui.listeners.RowClickListener
import com.raltafen.chalkboard.R

/**
 * The customer edit screen's repeated fields (phone numbers or emails): one row a value, each with
 * a label and the error found for it. [onFieldsChanged] is told when a row's value or label
 * changes.
 */
class CustomerAdditionalFieldsAdapter(
    val title: String,
    private val onFieldsChanged: () -> Unit,
) : RecyclerView.Adapter<CustomerAdditionalFieldsAdapter.FieldViewHolder>() {

    /** A label's content is the raw value of the server's ContactLabel. */
    enum class Label(val content: String) {
        EMPTY(""),
        MAIN("main"),
        PERSONAL("personal"),
        WORK("work"),
        HOME("home"),
        OTHER("other"),
    }

    enum class ContactInputError {
        NONE,
        EMPTY,
        VALIDATION,
        VALIDATION_EMAIL,
        DUPLICATE,
        DUPLICATE_EMAIL_LOCALLY,
        DUPLICATE_BACKEND,
        DUPLICATE_EMAIL_BACKEND,
    }

    class LabelOptions(val options: List<Label>)

    data class Field(var text: String, var label: Label, var error: ContactInputError = ContactInputError.NONE) {
        val value: String get() = text
    }

    val items = ArrayList<Field>()
    /** [items] under the name the row's remove button (app.ui.listeners.RowClickListener) reads. */
    val fields get() = items
    var showAllFields = false
    private val labelOptions = LabelOptions(Label.values().filter { it != Label.EMPTY })

    /** The first label no row holds yet; OTHER when every one is taken. */
    fun defaultLabel(): Label =
        labelOptions.options.firstOrNull { option -> items.none { it.label == option } } ?: Label.OTHER

    fun setError(error: ContactInputError, index: Int) = setInputError(error, index)

    fun setInputError(error: ContactInputError, index: Int) {
        items[index].error = error
        notifyItemChanged(index)
    }

    fun refreshItem(index: Int) = notifyItemChanged(index)

    /** Adds an empty row under the first free label (the form's "add another" buttons). */
    fun addField() {
        items.add(Field("", defaultLabel()))
        notifyItemInserted(items.size - 1)
        onChanged()
    }

    fun onChanged() = onFieldsChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FieldViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_customer_additional_field, parent, false)
    )

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val field = items[position]
        val context = holder.itemView.context
        holder.label.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_item, labelOptions.options.map { it.content }
        )
        holder.label.setSelection(labelOptions.options.indexOf(field.label).coerceAtLeast(0))
        holder.label.onItemSelectedListener = LabelSelectionListener(this, position, labelOptions)
        holder.text.hint = title
        holder.watcher?.let { holder.text.removeTextChangedListener(it) }
        holder.text.setText(field.text)
        holder.watcher = IndexedTextWatcher(this, position).also { holder.text.addTextChangedListener(it) }
        // A row's remove button (RowClickListener, kind 1); the last row left can't be removed.
        holder.remove.visibility = if (items.size > 1) View.VISIBLE else View.GONE
        holder.remove.setOnClickListener(RowClickListener(position, holder.row, this))
        holder.text.error = when (field.error) {
            ContactInputError.NONE -> null
            ContactInputError.EMPTY -> context.getString(R.string.customer_field_empty)
            ContactInputError.VALIDATION -> context.getString(R.string.invalid_phone_number_message)
            ContactInputError.VALIDATION_EMAIL -> context.getString(R.string.invalid_email_address_message)
            ContactInputError.DUPLICATE, ContactInputError.DUPLICATE_EMAIL_LOCALLY ->
                context.getString(R.string.customer_field_duplicate)
            ContactInputError.DUPLICATE_BACKEND, ContactInputError.DUPLICATE_EMAIL_BACKEND ->
                context.getString(R.string.customer_field_duplicate_backend)
        }
    }

    class FieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: Spinner = view.findViewById(R.id.additionalFieldLabel)
        val text: EditText = view.findViewById(R.id.additionalFieldText)
        var watcher: IndexedTextWatcher? = null
        val remove: View = view.findViewById(R.id.additionalFieldRemove)
        /** The row as RowClickListener reads it: its text field is the subtitle. */
        val row = ListItemBinding(view as ConstraintLayout, remove, text, null, null, null, 0)
    }
}
