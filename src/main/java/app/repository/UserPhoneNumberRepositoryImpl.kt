/*
 * Holds the signed-in user's phone numbers and which one is selected, and mirrors the selection
 * into PreferenceStore as lastSelectedPhoneNumberId. fetchPhoneNumbers queries the API, throws on
 * the first error and hands the node fragments to updatePhoneNumbers. updatePhoneNumbers replaces
 * the list and moves the selection to the first number when the old one is gone.
 * getSelectedPhoneNumber prefers the stored id while that id is still in the list. invalidate and
 * getAreLoggedScopesLoaded run their loads on GlobalScope.
 */
package app.repository

import app.auth2.AuthService
import app.graphql.GetUserPhoneNumbersQuery
import app.preferences.PreferenceStore
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import conversation.PhoneNumberFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserPhoneNumberRepositoryImpl(
    private val settingsDataStore: PreferenceStore,
    private val dataService: AuthService
) : Invalidatable {
    /**
     * A copy-on-write list, so readers can iterate it while a background refresh replaces its
     * contents.
     */
    val phoneNumbers = java.util.concurrent.CopyOnWriteArrayList<PhoneNumberFragment>()
    internal var selectedPhoneNumber: String? = null
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun setSelectedPhoneNumber(phoneNumberId: String?) {
        // Clearing is allowed only when no numbers are loaded; otherwise any id not in the list,
        // null included, is ignored, so with numbers A and B, passing C or null changes nothing.
        if (phoneNumberId == null && this.phoneNumbers.isEmpty()) {
            this.selectedPhoneNumber = null
            this.settingsDataStore.lastSelectedPhoneNumberId = null
        } else {
            if (!isKnownPhoneNumber(phoneNumberId)) {
                return
            }
            this.selectedPhoneNumber = phoneNumberId
            this.settingsDataStore.lastSelectedPhoneNumberId = this.selectedPhoneNumber
        }
    }

    fun updatePhoneNumbers(newNumbers: ArrayList<PhoneNumberFragment>?) {
        // Clearing and adding are separate steps, so a reader in between sees an empty list.
        this.phoneNumbers.clear()
        if (newNumbers == null || newNumbers.isEmpty()) {
            setSelectedPhoneNumber(null)
            return
        }

        this.phoneNumbers.addAll(newNumbers)
        // For example, with B selected and new numbers A and C, B is unknown and A becomes
        // selected.
        if (getSelectedPhoneNumber() == null || !isKnownPhoneNumber(getSelectedPhoneNumber())) {
            setSelectedPhoneNumber(this.phoneNumbers.firstOrNull()?.id)
        }
    }

    override fun invalidate() {
        // Returns at once. The refresh runs in a coroutine launched on GlobalScope, and no caller waits
        // for it.
        GlobalScope.launch(Dispatchers.IO) {
            // A failed query throws before updatePhoneNumbers, so the existing numbers stay; the
            // failure is discarded.
            runCatching { refreshPhoneNumbers() }
        }
    }

    suspend fun refreshPhoneNumbers() {
        withContext(this.dispatcher) {
            fetchPhoneNumbers(true)
        }
    }

    private suspend fun fetchPhoneNumbers(forceRefresh: Boolean) {
        val query = GetUserPhoneNumbersQuery()
        val apolloClient = this.dataService.getApolloClient()
        val response = if (forceRefresh) {
            apolloClient.query(query).toBuilder()
                .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .build().await()
        } else {
            apolloClient.query(query).await()
        }
        response.errors?.firstOrNull()?.let { error ->
            throw ApolloErrorException(error)
        }
        // When the response has no data this is null, and updatePhoneNumbers then empties the list
        // and the selection.
        val phoneNumberFragments = response
            .data?.me?.phoneNumbers?.edges?.map { it.node.fragments.phoneNumberFragment }
            ?.let { ArrayList(it) }
        updatePhoneNumbers(phoneNumberFragments)
    }

    /** Whether the user's numbers are loaded, loading them first when none are; false when that fails. */
    fun getAreLoggedScopesLoaded(): Deferred<Boolean> = GlobalScope.async(dispatcher) {
        // Uses the non-forced query, so a cached response may serve; an already loaded list skips
        // the request entirely.
        if (phoneNumbers.isEmpty()) runCatching { fetchPhoneNumbers(false) }
        phoneNumbers.isNotEmpty()
    }

    fun getSelectedPhoneNumberEntry(): PhoneNumberFragment? {
        return this.phoneNumbers.firstOrNull { it.id == getSelectedPhoneNumber() }
    }

    fun getSelectedPhoneNumber(): String? {
        // Reading can write: a stored id still in the list is copied into selectedPhoneNumber,
        // while an unknown one is cleared from the store and the in-memory value is returned.
        if (this.settingsDataStore.lastSelectedPhoneNumberId == null) {
            return this.selectedPhoneNumber
        }
        if (isKnownPhoneNumber(this.settingsDataStore.lastSelectedPhoneNumberId)) {
            this.selectedPhoneNumber = this.settingsDataStore.lastSelectedPhoneNumberId
        } else {
            this.settingsDataStore.lastSelectedPhoneNumberId = null
        }
        return this.selectedPhoneNumber
    }

    fun isKnownPhoneNumber(phoneNumberId: String?): Boolean {
        if (phoneNumberId == null || phoneNumberId.isEmpty()) {
            return false
        }
        return this.phoneNumbers.any { it.id == phoneNumberId }
    }
}
