package app.repository

import com.raltafen.chalkboard.models.MessagingList

// One fetched page of messaging lists
data class FetchedListsViewModelPage (
    val lists: List<MessagingList>,
    val hasMorePages: Boolean
)
