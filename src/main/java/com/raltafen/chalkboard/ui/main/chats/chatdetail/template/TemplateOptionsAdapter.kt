/*
 * Shows message templates in a RecyclerView, followed by one loading row while the footer is
 * visible. The list lives in the mutable templates field, which the owner fills and then notifies.
 * getItemViewType and getItemCount both treat the position just past the last template as that
 * footer. onCreateViewHolder maps the view type back to a ViewType and builds either a
 * PagingFooterViewHolder, tied to the lifecycle owner and footer view model, or a
 * TemplateViewHolder whose rows forward taps to clickListener.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.template

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel
import app.ui.binding2.SwitchableLayoutBinding
import app.ui.binding3.LoadingIndicatorBinding
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder

class TemplateOptionsAdapter(lifecycleOwner: LifecycleOwner, footerViewModel: TemplateViewModel) : PagingFooterAdapter()  {

    interface OnTemplateClickListener {
        fun onTemplateClick(template: MessageTemplate)
    }
    /**
     * Both are handed to every footer row built in onCreateViewHolder.
     */
    val lifecycleOwner : LifecycleOwner = lifecycleOwner
    val footerViewModel: PagingFooterViewModel = footerViewModel
    /**
     * Filled from outside and never notified by this adapter itself, so whoever changes the list
     * must call a notify method afterwards.
     */
    val templates: ArrayList<MessageTemplate> = ArrayList()

    /**
     * Read at tap time, so a listener set after rows are bound still receives taps; while it is
     * null, taps are dropped.
     */
    var clickListener: OnTemplateClickListener? = null

    override fun footerItemCount(): Int = templates.size

    /**
     * Example: with 3 templates and the footer visible there are 4 rows, and only position 3 is
     * LOADING; with the footer hidden, all 3 rows are templates.
     */
    override fun getItemViewType(position: Int): Int = if (position == templates.size && isFooterVisible()) {
        ViewType.LOADING.raw()
    } else {
        ViewType.MESSAGE_TEMPLATE.raw()
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown type number makes findByValue throw IllegalArgumentException.
        return when (ViewType.findByValue(viewType)) {
            ViewType.LOADING -> {
                val binding = LoadingIndicatorBinding.inflate(inflater, parent)
                PagingFooterViewHolder(binding, lifecycleOwner,footerViewModel)
            }
            ViewType.MESSAGE_TEMPLATE -> {
                val view = inflater.inflate(
                    R.layout.item_composer_template,
                    parent,
                    false,
                )
                val layout = view as ConstraintLayout
                // Resolves each required child view, reporting the first one that is missing
                var missingId = R.id.template_image
                val image = ViewBindings.findChildViewById(view, R.id.template_image) as ImageView?
                if (image != null) {
                    missingId = R.id.txtTemplateTitle
                    val title = ViewBindings.findChildViewById(view, R.id.txtTemplateTitle) as TextView?
                    if (title != null) {
                        val binding = SwitchableLayoutBinding(layout, layout, image, title, 0)
                        return TemplateViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    override fun getItemCount(): Int = templates.size + if (isFooterVisible()) 1 else 0

    enum class ViewType(val type: Int) {
        LOADING(0), MESSAGE_TEMPLATE(1);

        fun raw(): Int = type

        companion object {
            /**
             * Built once from all entries, keyed by the number each one returns from raw.
             */
            private val lookup = values().associateBy { it.type }

            fun findByValue(value: Int): ViewType =
                lookup[value] ?: throw IllegalArgumentException("No ViewType with value $value")
        }
    }

    inner class TemplateViewHolder(val binding: SwitchableLayoutBinding) :
        BindableViewHolder(binding.root) {
        override fun prepare() = Unit

        override fun bind(position: Int) {
            // Positions reaching this holder stay below templates.size, since only the footer row
            // sits at that index.
            val item = templates[position]

            binding.apply {
                label.text = item.name

                // The item is captured here, so a tap reports the template that was shown when the
                // row was last bound.
                content.setOnClickListener {
                    clickListener?.onTemplateClick(item)
                }
            }
        }
    }
}
