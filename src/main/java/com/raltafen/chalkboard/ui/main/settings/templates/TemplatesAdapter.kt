/*
 * Shows message templates as a paged list. The create button is stored as a MessageTemplate with a
 * null id at the end of templates, and a loading footer may follow it. setCreateButtonShown adds
 * or removes that placeholder and tells RecyclerView about the change, while getItemViewType
 * treats a null-id entry as the button only at the last index. Holders read templates by position
 * when they bind. Edit taps go to listener and create taps go to onCreateTemplate.
 */
package com.raltafen.chalkboard.ui.main.settings.templates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.LoadingIndicatorBinding
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import databinding.ItemCreateTemplateButtonBinding
import databinding.ItemTemplateBinding
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder

/**
 * Adapter for showing message template list
 */
class TemplatesAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: PagingFooterViewModel,
    private val onCreateTemplate: () -> Unit)
    : PagingFooterAdapter() {

    interface TemplateActionListener {
        fun onTemplateAction(template: MessageTemplate)
    }

    var listener: TemplateActionListener? = null

    val templates: ArrayList<MessageTemplate> = ArrayList()
    /**
     * Includes the create-button placeholder, so the footer position comes after it.
     */
    override fun footerItemCount() = templates.size


    enum class ViewType(val type: Int) {
        LOADING(0),
        MESSAGE_TEMPLATE(1),
        CREATE_NEW_TEMPLATE_BUTTON(2);

        fun raw(): Int = type

        companion object {
            private val lookup = values().associateBy { it.type }

            fun lookup(type: Int): ViewType? = lookup[type]
        }
    }

    /**
     * Adds a placeholder only when no null-id entry exists, so this path never adds a second
     * button.
     */
    private fun showCreateTemplatePlaceholderButton() {
        if (!templates.any { it.id == null }) {
            templates += MessageTemplate(null, "", "")
            notifyItemInserted(templates.size - 1)
        }
    }
    private fun removeCreateTemplatePlaceholderButton() {
        // Removes every null-id entry, then reports one removal at the new size. That is the old
        // index of the last entry: 3 templates plus the placeholder gives size 4, then 3, and
        // position 3 is reported.
        if (templates.removeAll{it.id == null}) {
            notifyItemRemoved(templates.size)
        }
    }
    fun setCreateButtonShown(value: Boolean) {
        if (value) {
            showCreateTemplatePlaceholderButton()
        } else {
            removeCreateTemplatePlaceholderButton()
        }
    }
    /**
     * Unlike the sessions list there are no header rows, so the positions of templates match their
     * list indexes.
     */
    override fun getItemCount(): Int {
        return templates.size + if (isFooterVisible()) 1 else 0
    }
    /**
     * Checks the footer first. The short-circuit on position == templates.size - 1 keeps
     * templates[position] from being read past the end.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == footerItemCount() && isFooterVisible() -> ViewType.LOADING
        // A null-id entry at any other index would fall through and show as an ordinary template
        // row.
        position == templates.size-1 && templates[position].id == null -> ViewType.CREATE_NEW_TEMPLATE_BUTTON
        else -> ViewType.MESSAGE_TEMPLATE
    }.let(ViewType::raw)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.lookup(viewType)) {
            ViewType.MESSAGE_TEMPLATE -> TemplateViewHolder(
                ItemTemplateBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewType.LOADING -> PagingFooterViewHolder(LoadingIndicatorBinding.inflate(inflater, parent), lifecycleOwner, viewModel)
            ViewType.CREATE_NEW_TEMPLATE_BUTTON -> CreateButtonViewHolder(ItemCreateTemplateButtonBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("No ViewType with value $viewType")
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    inner class CreateButtonViewHolder(private val binding: ItemCreateTemplateButtonBinding)
        : BindableViewHolder(binding.root) {
            override fun prepare() {
            }

            override fun bind(position: Int) {
                binding.root.setOnClickListener {
                    onCreateTemplate()
                }
            }
        }

    inner class TemplateViewHolder(private val binding: ItemTemplateBinding)
        : BindableViewHolder(binding.root) {
            override fun prepare() {
                // Restores the separator because recycled holders may still have it hidden from
                // position 0.
                binding.separator.visibility = View.VISIBLE
            }

            override fun bind(position: Int) {
                prepare()
                // Only the first row hides its separator.
                if(position == 0)
                   binding.separator.visibility = View.GONE

                val current = templates[position]
                binding.txtTemplateTitle.text = current.name
                binding.txtTemplateMessage.text = current.content
                // Captures this bind's template, so the edit tap reports the template the row now
                // shows.
                binding.btnEdit.setOnClickListener { listener?.onTemplateAction(current) }
            }
        }
}
