/*
 * Shows attachment options as a list of single TextView rows filled by callers. Each row's title
 * comes from its option type's string resource. Taps go through AdapterItemClickListener with the
 * adapter, the row position and kind 0.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.AdapterItemClickListener
import com.raltafen.chalkboard.R

/**
 * The rows of the attachment options sheet: each shows its option's title and runs the option's
 * action when tapped (AdapterItemClickListener, kind 0).
 */
class AttachmentOptionsAdapter : RecyclerView.Adapter<AttachmentOptionsAdapter.OptionViewHolder>() {

    /**
     * Public and mutable with no notify calls here, so callers notify the adapter after changing
     * it.
     */
    val items = ArrayList<Item>()

    open class Item(val onClick: () -> Unit)

    class OptionItem(val type: AttachmentOptionType, onClick: () -> Unit) : Item(onClick)

    enum class AttachmentOptionType(@StringRes val title: Int) {
        TAKE_PHOTO(R.string.attachment_option_take_photo),
        RECORD_VIDEO(R.string.attachment_option_record_video),
        UPLOAD_FROM_DEVICE(R.string.attachment_option_upload_from_device)
    }

    class OptionViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_attachment_option, parent, false) as TextView)

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // Every item is cast to OptionItem, so a plain Item in the list makes binding throw
        // ClassCastException.
        holder.title.setText((items[position] as OptionItem).type.title)
        holder.title.setOnClickListener(AdapterItemClickListener(this, position, 0))
    }
}
