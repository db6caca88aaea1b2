/*
 * Shows conversations in a RecyclerView whose first row is a search bar and whose optional last
 * row is a paging footer. The conversations list keeps a null at index 0, so every row position is
 * also a list index. getItemViewType picks the row kind from the position and the footer's
 * visibility, onCreateViewHolder turns the raw int back into a ViewType, and each holder's bind
 * reads the list by position. Search text changes and conversation taps go to chatListener, which
 * must be set after construction for them to reach anyone.
 */
package com.raltafen.chalkboard.ui.main.chats

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chats.ChatsViewModel
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerAdditionalFieldsAdapter
import databinding.ItemConversationBinding
import databinding.ItemSearchBarBinding
import app.ui.binding2.NoResultsBinding
import app.ui.binding3.LoadingIndicatorBinding
import phonebook.helpers.applyAvatarColor
import phonebook.helpers.callerLabel
import phonebook.helpers.setTintFromColorRes
import app.paging.ActionViewHolder
import app.paging.BindableViewHolder
import app.paging.PagingFooterAdapter
import app.paging.PagingFooterViewHolder
import util.dp

class ChatsRecyclerAdapter(
    val lifecycleOwner: FragmentActivity?,
    storeOwner: LifecycleOwner,
    chatsViewModel: ChatsViewModel,
    val hideSearchBar: Boolean
) :
	PagingFooterAdapter() {

	/**
	 * While this is null, search text changes and row taps are dropped.
	 */
	var chatListener: ChatActionListener? = null
	val storeOwner: LifecycleOwner = storeOwner
	/**
	 * The view model is handed to the footer holder as its paging state.
	 */
	val pagingFooter: PagingFooterViewModel = chatsViewModel

	// Position 0 holds a null placeholder for the search bar row
	val conversations: ArrayList<Conversation?> = arrayListOf(null)
	/**
	 * Example: two conversations plus the placeholder give 3 entries; with the footer visible the
	 * count is 4 and the footer sits at position 3.
	 */
	override fun getItemCount(): Int =
		conversations.size + if(isFooterVisible()) 1 else 0

	override fun getItemViewType(position: Int): Int {

		// The footer check runs first, so with only the placeholder and a visible footer, position
		// 1 is the loading row.
		return when {
			position == conversations.size && isFooterVisible() -> ViewType.LOADING
			position == 0 -> ViewType.SEARCH_BAR
			else -> ViewType.CONVERSATION
		}.raw()

	}

	override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
		holder.bind(position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		// An int that is no ViewType's value fails here with an IllegalArgumentException.
		return when(requireNotNull(ViewType.lookup[viewType]) { "No ViewType with value $viewType" }) {
			ViewType.CONVERSATION -> {
				val binding = ItemConversationBinding.inflate(layoutInflater, parent, false)
				ConversationViewHolder(binding)
			}
			ViewType.LOADING -> {
				// This binding and the no-results binding take the parent as a RecyclerView, so
				// the adapter must be attached to one.
				val binding = LoadingIndicatorBinding.inflate(layoutInflater, parent as RecyclerView)
				PagingFooterViewHolder(binding, storeOwner, pagingFooter)
			}

			ViewType.NO_RESULTS -> {
				val binding = NoResultsBinding.inflate(layoutInflater, parent as RecyclerView)
				// The no-results row gets no action, only its message text.
				ActionViewHolder(binding, action = null, R.string.no_matching_reviews)
			}

			ViewType.SEARCH_BAR -> {
				val binding = ItemSearchBarBinding.inflate(layoutInflater, parent, false)
				SearchBarViewHolder(binding)
			}
		}
	}

	/**
	 * Reports the entries before the footer, including the search bar placeholder.
	 */
	override fun footerItemCount(): Int = conversations.size

	interface ChatActionListener {
		fun onConversationClicked(conversation: Conversation)
		fun onSearchQueryChanged(query:String?)
	}

	inner class SearchBarViewHolder(val binding:ItemSearchBarBinding):BindableViewHolder(binding.root){
		override fun prepare() {

		}

		override fun bind(position: Int) {
			// INVISIBLE keeps the row's height in the layout, unlike GONE.
			if (hideSearchBar){
				binding.root.visibility = View.INVISIBLE
			}
			// Each bind replaces the callback, and chatListener is read when the text changes, not
			// when the row is bound.
			binding.searchbar.onTextChanged = { query->
				chatListener?.onSearchQueryChanged(query)
			}
		}

	}

	inner class ConversationViewHolder(val binding: ItemConversationBinding) :
		BindableViewHolder(binding.root) {

		/**
		 * Read by the click listener when tapped, so a recycled holder reports the conversation it
		 * shows now.
		 */
		var boundConversation: Conversation? = null

		/**
		 * Clears text, icon and touch listener so a recycled row shows no values from its last
		 * conversation.
		 */
		override fun prepare() {
			binding.apply {
				initialTextView.setText(null)
				nameTextView.setText(null)
				timeTextView.setText(null)
				snippetTextView.setText(null)
				imgConversationType.setImageResource(0)
			}

			itemView.setOnTouchListener(null)
		}

		override fun bind(position: Int) {
			prepare()

			// Position 0 holds null, so nothing below runs for it; conversation rows rely on a
			// non-null entry.
			conversations[position].let { conversation ->
				boundConversation = conversation

				conversation?.let {
					binding.run {
						// Blocked customers show the name with its label whenever both exist;
						// others only when the label is not the MAIN label's content. Otherwise
						// the full name is used, or the phone number's caller label, which needs a
						// non-null lifecycleOwner and else leaves the name null.
						nameTextView.text = if (it.isCustomerBlocked){
							if (it.label != null && it.fullName != null){
								nameTextView.context.getString(R.string.customer_details_item_title, it.fullName, it.label)
							} else {
								it.fullName ?: lifecycleOwner?.let { ctx -> it.phoneNumber.callerLabel(ctx) }
							}
						} else {
							if (it.label != null && it.label != CustomerAdditionalFieldsAdapter.Label.MAIN.content && it.fullName != null){
								nameTextView.context.getString(R.string.customer_details_item_title, it.fullName, it.label)
							} else {
								it.fullName ?: lifecycleOwner?.let { ctx -> it.phoneNumber.callerLabel(ctx) }
							}
						}

						timeTextView.text = it.timestamp
						snippetTextView.text = it.latestMessage

						val hasUnreadMessages = it.hasUnreadMessages
						// Both branches set visibility, style and color, because a reused holder
						// keeps whatever the previous row set.
						if (hasUnreadMessages) {
							chatIndicator.visibility = View.VISIBLE
							timeTextView.setTextAppearance(R.style.BoldSmallTextStyle)
							timeTextView.setTextColor(itemView.context.getColor(R.color.carbon))
						} else {

							chatIndicator.visibility = View.GONE
							timeTextView.setTextAppearance(R.style.SmallTextStyle)
							timeTextView.setTextColor(itemView.context.getColor(R.color.stone))
						}

						// The icon is reset before the switch; media types also replace the
						// snippet with a fixed label. With a null lifecycleOwner the icon stays
						// visible but empty and the snippet keeps the latest message.
						imgConversationType.isVisible = true
						imgConversationType.setImageResource(0)
						val context = lifecycleOwner
						if (context != null) {
							when (it.lastConversationMessage?.messageType) {
								ConversationMessage.MessageType.MISSED_CALL -> imgConversationType.setImageResource(R.drawable.ic_missed_call_2)
								ConversationMessage.MessageType.BROADCAST -> imgConversationType.setImageResource(R.drawable.ic_broadcast_solid)
								ConversationMessage.MessageType.AUTO_REPLY -> imgConversationType.setImageResource(R.drawable.ic_reply_solid)
								ConversationMessage.MessageType.RECEIVED_CALL -> imgConversationType.setImageResource(R.drawable.ic_arrow_left_2)
								ConversationMessage.MessageType.PLACED_CALL -> imgConversationType.setImageResource(R.drawable.ic_arrow_right_3)
								ConversationMessage.MessageType.VOICEMAIL -> imgConversationType.setImageResource(R.drawable.ic_voicemail_chat)
								ConversationMessage.MessageType.PHOTO -> {
									imgConversationType.setImageResource(R.drawable.ic_attachment_photo)
									snippetTextView.text = context.getString(R.string.photo)
								}
								ConversationMessage.MessageType.VOICE_NOTE -> {
									imgConversationType.setImageResource(R.drawable.ic_microphone_stone_fill)
									snippetTextView.text = context.getString(R.string.voice_note)
								}
								ConversationMessage.MessageType.VIDEO -> {
									imgConversationType.setImageResource(R.drawable.ic_camcorder)
									snippetTextView.text = context.getString(R.string.video)
								}
								ConversationMessage.MessageType.DOCUMENT -> {
									imgConversationType.setImageResource(R.drawable.ic_document)
									snippetTextView.text = context.getString(R.string.document)
								}
								ConversationMessage.MessageType.CONTACT->{
									imgConversationType.setImageResource(R.drawable.ic_contact)
									snippetTextView.text = context.getString(R.string.txt_contact)
								}
								else -> {
									imgConversationType.setImageResource(0)
									imgConversationType.isVisible = false
								}
							}
						}


						itemView.setOnClickListener { view ->
							boundConversation?.let {
								chatListener?.onConversationClicked(it)
							}
						}

						// Reset on each bind, since the blocked branch below turns the name red on
						// this reused view.
						nameTextView.setTextColor(
							itemView.resources.getColor(
								R.color.carbon,
								null
							)
						)

						// When the phone number is blank, the name set above is replaced by
						// the app name.
						if (conversation.phoneNumber.isBlank()) {
							// The avatar follows a fixed priority: blank phone number, then
							// blocked customer, then the sort key and customer id checks.
							nameTextView.text = itemView.context.getString(R.string.app_name)
							initialTextView.isVisible = false
							profilePlaceholder.isVisible = true
							// Padding and tint are cleared here and in the blocked branch because
							// the generic avatar branch sets 11dp padding on the same view.
							profilePlaceholder.setPadding(0,0,0,0)
							profilePlaceholder.backgroundTintList = null
							profilePlaceholder.setImageResource(R.drawable.ic_chalkboard_icon)
						} else if (conversation.isCustomerBlocked) {
							nameTextView.setTextColor(
								itemView.resources.getColor(
									R.color.lightRed,
									null
								)
							)
							initialTextView.isVisible = false
							profilePlaceholder.isVisible = true
							profilePlaceholder.setPadding(0,0,0,0)
							profilePlaceholder.backgroundTintList = null
							profilePlaceholder.setImageResource(R.drawable.ic_blocked_1)
						} else {
							// No sort key and no customer id shows a padded, tinted generic
							// avatar; a customer id without a sort key shows "#"; a sort key shows
							// the initials.
							if (conversation.sortKey
									.isNullOrBlank() && conversation.customerId.isNullOrEmpty()
							) {
								initialTextView.isVisible = false
								profilePlaceholder.isVisible = true
								var padding = 11.dp
								profilePlaceholder.setPadding(padding, padding, padding, padding)
								profilePlaceholder.setImageResource(R.drawable.ic_avatar)
								profilePlaceholder.setTintFromColorRes(R.color.concrete)
							} else if (conversation.sortKey.isNullOrBlank()){
								initialTextView.isVisible = true
								profilePlaceholder.isVisible = false
								initialTextView.text = "#"
								initialTextView.applyAvatarColor()
							} else {
								initialTextView.isVisible = true
								profilePlaceholder.isVisible = false
								initialTextView.text = conversation.initials
								initialTextView.applyAvatarColor()
							}
						}

					}

				}


			}

		}
	}

	/**
	 * Each type's int is the RecyclerView view-type id returned by getItemViewType.
	 */
	enum class ViewType(val type:Int){
		LOADING(0),
		CONVERSATION(1),
		NO_RESULTS(2),
		SEARCH_BAR(3);

		fun raw() = type

		companion object{
			/**
			 * Maps a view-type id back to its ViewType; ids must stay distinct, as associateBy
			 * keeps only the last entry for a repeated key.
			 */
			val lookup = values().associateBy { it.type }
		}
	}
}
