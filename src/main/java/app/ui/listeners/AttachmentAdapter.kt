/*
 * Shows the attachments picked in a chat composer as a RecyclerView list, with every row drawn by
 * one view holder type. appendMessage adds to the shared items list, notifies the insert and then
 * calls the SendButtonUpdater. bind reads that same list by position: first it sets the status
 * icons and overlay from the attachment state, then it picks which views to show from the
 * attachment type. Each state branch and each type branch sets the visibility of every view it
 * governs, so a recycled row does not keep the previous item's layout.
 */
package app.ui.listeners

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.business.model.Attachment
import app.clicks.AdapterItemClickListener
import app.graphics.toOverlayColor
import app.paging.BindableViewHolder
import app.support.merge
import app.ui.binding2.ContactCardBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.AttachmentState
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.ui.main.chats.chatdetail.SendButtonUpdater

class AttachmentAdapter(val onAddClick: SendButtonUpdater) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list shared by getItemCount, bind and containsUri, and changed in place, so each
     * change must be followed by an adapter notification.
     */
    val items: ArrayList<Attachment> = ArrayList()
    val maxAttachments = 10


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns AttachmentViewHolder, which is a
        // BindableViewHolder; the holder does the binding for this position.
        val bindableHolder = holder as BindableViewHolder
        bindableHolder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; item_attachment is
        // bound through ContactCardBinding, whose views are reused for every attachment type.
        val binding = ContactCardBinding.bind(inflater.inflate(R.layout.item_attachment,
                                                               parent,
                                                               false))
        return AttachmentViewHolder(binding)
    }

    /** Adds a picked attachment to the composer's grid; the send button follows the grid. */
    fun appendMessage(attachment: Attachment) {
        items.add(attachment)
        // After the add, the new item sits at the last index: with two items present it becomes
        // index 2, so only that one row is inserted rather than the whole list refreshed.
        notifyItemInserted(items.size - 1)
        // Runs after the list and adapter are updated, so anything it reads from items already
        // includes the new attachment.
        onAddClick.invoke()
    }

    fun containsUri(uri: Uri): Boolean {
        // Linear scan using ==, which is Uri.equals; an item whose fileUri is null never matches a
        // non-null uri.
        return items.any { it.fileUri == uri }
    }

    inner class AttachmentViewHolder(val binding: ContactCardBinding) : BindableViewHolder(binding.rootView) {
        override fun prepare() {}

        override fun bind(position: Int) {
            // Set again on every bind, so a recycled row reports the position it shows now and not
            // the one it was first bound to.
            binding.statusIcon.setOnClickListener(AdapterItemClickListener(this@AttachmentAdapter,
                                                                           position,
                                                                           1))

            val item = items[position]
            when (item.state) {
                AttachmentState.READY -> {
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.typeIcon.visibility = View.GONE
                    binding.actionIcon.visibility = View.GONE
                    binding.infoLayout.foreground = null
                }

                AttachmentState.LOADING -> {
                    // Loading rows drop the infoLayout click listener and get a foreground overlay
                    // made from white through toOverlayColor; the other states clear the
                    // foreground but leave that listener unchanged.
                    binding.infoLayout.setOnClickListener(null)
                    binding.statusIcon.visibility = View.GONE
                    binding.typeIcon.visibility = View.GONE
                    binding.actionIcon.visibility = View.GONE
                    binding.infoLayout.foreground = ColorDrawable(binding.infoLayout.context.getColor(R.color.white)
                                                                          .toOverlayColor())
                }

                AttachmentState.RETRY -> {
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.typeIcon.visibility = View.VISIBLE
                    binding.actionIcon.visibility = View.GONE
                    binding.infoLayout.foreground = null
                }

                AttachmentState.FAILED -> {
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.typeIcon.visibility = View.GONE
                    binding.actionIcon.visibility = View.VISIBLE
                    binding.infoLayout.foreground = null
                }

            }

            // This is the same element as item above; this second pass chooses views by attachment
            // type.
            val attachment = items[position]
            when (attachment.type) {
                AttachmentType.PICTURE -> {
                    attachment.fileUri?.let { binding.avatarView.setImageURI(it) }
                    binding.avatarView.visibility = View.VISIBLE
                    binding.menuIcon.visibility = View.GONE
                    binding.starIcon.visibility = View.GONE
                    binding.callIcon.visibility = View.GONE
                    binding.nameView.visibility = View.GONE
                    binding.numberView.visibility = View.GONE
                }

                // All document-like types share one layout: the type's icon in callIcon and the
                // title in numberView.
                AttachmentType.PDF, AttachmentType.CSV, AttachmentType.EXCEL, AttachmentType.WORD, AttachmentType.POWERPOINT, AttachmentType.ZIP, AttachmentType.EXECUTABLE, AttachmentType.OTHER_DOCUMENT -> {
                    binding.callIcon.setImageResource(attachment.type.icon)
                    binding.numberView.text = attachment.attachmentTitle
                    binding.avatarView.visibility = View.GONE
                    binding.menuIcon.visibility = View.GONE
                    binding.starIcon.visibility = View.GONE
                    binding.callIcon.visibility = View.VISIBLE
                    binding.nameView.visibility = View.GONE
                    binding.numberView.visibility = View.VISIBLE
                }

                AttachmentType.CONTACT -> {
                    // Splitting on single spaces can give empty pieces, as "Ann  Lee" gives
                    // ["Ann", "", "Lee"], and mapNotNull drops them. Since the title is not blank,
                    // at least one letter remains, so reduce never gets an empty list. For "Ann
                    // Lee" the letters A and L are combined with merge and then uppercased.
                    if (attachment.attachmentTitle.isNotBlank()) {
                        // Initials from the first letters of up to two words
                        binding.nameView.text = attachment.attachmentTitle.split(" ")
                            .mapNotNull { if (it.isEmpty()) null else it[0] }
                            .map { it.toString() }
                            .take(2)
                            .reduce { acc, s -> acc.merge(s) }
                            .uppercase()
                        binding.numberView.text = attachment.attachmentTitle
                    } else {
                        // Blank titles fall back to a "#" placeholder and the unknown_customer
                        // string.
                        binding.nameView.text = "#"
                        binding.numberView.text = binding.numberView.context.getString(R.string.unknown_customer)
                    }

                    binding.avatarView.visibility = View.GONE
                    binding.menuIcon.visibility = View.GONE
                    binding.starIcon.visibility = View.GONE
                    binding.callIcon.visibility = View.GONE
                    binding.nameView.visibility = View.VISIBLE
                    binding.numberView.visibility = View.VISIBLE
                }

                AttachmentType.VOICE_NOTE -> {
                    binding.callIcon.setImageResource(attachment.type.icon)
                    binding.numberView.text = attachment.attachmentTitle
                    binding.avatarView.visibility = View.GONE
                    binding.menuIcon.visibility = View.GONE
                    // Voice notes show starIcon next to the title in numberView.
                    binding.starIcon.visibility = View.VISIBLE
                    binding.callIcon.visibility = View.GONE
                    binding.nameView.visibility = View.GONE
                    binding.numberView.visibility = View.VISIBLE
                }

                AttachmentType.VIDEO -> {
                    // Videos show the thumbnail bitmap in avatarView, and menuIcon is shown as
                    // well.
                    attachment.thumbnailBitmap?.let { binding.avatarView.setImageBitmap(it) }
                    binding.avatarView.visibility = View.VISIBLE
                    binding.menuIcon.visibility = View.VISIBLE
                    binding.starIcon.visibility = View.GONE
                    binding.callIcon.visibility = View.GONE
                    binding.nameView.visibility = View.GONE
                    binding.numberView.visibility = View.GONE
                }
            }
        }
    }

}
