/*
 * Forwards adapter actions to the fragment: a changed search text is saved into the view model's
 * saved state and triggers a refetch, and a tapped conversation is opened through the fragment's
 * session service.
 */
package com.raltafen.chalkboard.ui.main.chats

import com.raltafen.chalkboard.models.Conversation
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.ChatNavigator

class ChatsFragmentListener(
	val fragment: ChatsFragment
) :
	ChatsRecyclerAdapter.ChatActionListener {

	override fun onSearchQueryChanged(query: String?) {
		// A null query becomes empty, so clearing the bar compares equal to an empty stored query
		// and does not refetch.
		val query = query ?: ""
		with(fragment.viewModel){
			if (this.query != query){
				savedStateHandle.set("query", query)
				refetch()
			}
		}
	}

	override fun onConversationClicked(conversation: Conversation) {
		val navigator: ChatNavigator = fragment.sessionService
		val chatContext = NavHostFragment.findNavController(fragment)
		navigator.openConversation(chatContext, conversation)
	}
}
