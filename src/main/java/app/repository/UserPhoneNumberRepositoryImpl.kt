package app.repository

import androidx.emoji2.text.d
import app.auth2.AuthService
import app.cache.CacheControl
import app.call.QueryCall
import app.graphql.GetUserPhoneNumbersQuery
import app.preferences.PreferenceStore
import com.google.android.gms.internal.measurement.z3_2
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import conversation.PhoneNumberFragment
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.c1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.q0_2
import kotlinx.coroutines.withContext

/**
 * Holds the user's phone numbers and the selected number id. The selection is mirrored into
 * settingsDataStore so it survives restarts.
 */
class UserPhoneNumberRepositoryImpl(
    private val settingsDataStore: PreferenceStore,
    private val dataService: AuthService
) : Invalidatable {
    private val phoneNumbers = ArrayList<PhoneNumberFragment>()
    private var selectedPhoneNumber: String? = null
    private val dispatcher: b0_2 = q0_2.b

    fun setSelectedPhoneNumber(phoneNumberId: String?) {
        // Clearing the selection takes effect only when no numbers are loaded. Null or an unknown
        // id with numbers present fails isKnownPhoneNumber and is ignored.
        if (phoneNumberId == null && this.phoneNumbers.isEmpty()) {
            this.selectedPhoneNumber = null
            this.settingsDataStore.setLastSelectedPhoneNumberId(null)
        } else {
            if (!isKnownPhoneNumber(phoneNumberId)) {
                return
            }
            this.selectedPhoneNumber = phoneNumberId
            this.settingsDataStore.setLastSelectedPhoneNumberId(this.selectedPhoneNumber)
        }
    }

    fun updatePhoneNumbers(newNumbers: ArrayList<PhoneNumberFragment>?) {
        // The old list is cleared before the empty check, so a null or empty result leaves no
        // numbers and clears the selection.
        this.phoneNumbers.clear()
        if (newNumbers == null || newNumbers.isEmpty()) {
            setSelectedPhoneNumber(null)
            return
        }

        this.phoneNumbers.addAll(newNumbers)
        // A selection still present in the new list is kept. Otherwise the first number is
        // selected.
        if (getSelectedPhoneNumber() == null || !isKnownPhoneNumber(getSelectedPhoneNumber())) {
            setSelectedPhoneNumber(this.phoneNumbers.firstOrNull()?.id)
        }
    }

    override fun invalidate() {
        // Returns at once. The refresh runs in a coroutine launched on c1_2.y, and no caller waits
        // for it.
        c1_2.y.launch(q0_2.b) {
            refreshPhoneNumbers()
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
        // A forced refresh skips the cache. Otherwise the client's default fetch behaviour
        // applies.
        val response = if (forceRefresh) {
            val callBuilder = apolloClient.query(query).toBuilder()
            callBuilder.fetchPolicy = z3_2.z
            callBuilder.cachePolicy = CacheControl.NETWORK_ONLY
            QueryCall(callBuilder).d()
        } else {
            apolloClient.query(query).d()
        }
        response.getErrors()?.firstOrNull()?.let { error ->
            throw ApolloErrorException(error)
        }
        // A null at any level gives null, which clears the numbers and the selection.
        val phoneNumberFragments = response
            .getData()?.me?.phoneNumbers?.edges?.map { it.node.fragments.phoneNumberFragment }
            ?.let { ArrayList(it) }
        updatePhoneNumbers(phoneNumberFragments)
    }

    fun getSelectedPhoneNumberEntry(): PhoneNumberFragment? {
        return this.phoneNumbers.firstOrNull { it.id == getSelectedPhoneNumber() }
    }

    fun getSelectedPhoneNumber(): String? {
        // A stored id takes precedence when it is among the loaded numbers. A stored id that is no
        // longer known is erased, and the in-memory value is returned.
        if (this.settingsDataStore.getLastSelectedPhoneNumberId() == null) {
            return this.selectedPhoneNumber
        }
        if (isKnownPhoneNumber(this.settingsDataStore.getLastSelectedPhoneNumberId())) {
            this.selectedPhoneNumber = this.settingsDataStore.getLastSelectedPhoneNumberId()
        } else {
            this.settingsDataStore.setLastSelectedPhoneNumberId(null)
        }
        return this.selectedPhoneNumber
    }

    fun isKnownPhoneNumber(phoneNumberId: String?): Boolean {
        // Null and empty ids are never treated as known.
        if (phoneNumberId == null || phoneNumberId.isEmpty()) {
            return false
        }
        return this.phoneNumbers.any { it.id == phoneNumberId }
    }
}
