/*
 * Loads a business's users together with the users already attached to one phone number and
 * publishes them as a multi-select list. Attached users start selected, and the signed-in user's
 * name is formatted through a string resource. fetchUsersData and allowUsersToSeeUsers each launch
 * on the injected dispatcher within viewModelScope and report through LiveData and SingleLiveEvent
 * values with postValue. The fetch also stores the number's node id, which phoneNumberId exposes.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.graphql.FetchUsersForPhoneNumberQuery
import app.phonenumber.addUsersToNumber
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import app.voip.initials
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneNumberUsersViewModel(internal val dataService: AuthService,
                                internal val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
                                private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : ViewModel() {

    /**
     * Only a fetch sets this, to the node's phone number id, or to empty when the node is not a
     * phone number. Reading it before that, or after a fetch that failed earlier, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPhoneNumber: String

    private val usersLiveData = MutableLiveData<MutableList<MultiSelectAdapter.MultiSelectItem>>()
    val users: LiveData<MutableList<MultiSelectAdapter.MultiSelectItem>> = usersLiveData
    val fetchError = SingleLiveEvent<Exception>()
    val userCount = SingleLiveEvent<Int>()
    val actionError = SingleLiveEvent<Exception>()

    fun fetchUsersData(userName: String) {
        viewModelScope.launch(dispatcher) {
            try {
                // The argument is sent as the phone number's node id.
                val q1 = FetchUsersForPhoneNumberQuery(phoneNumberNodeId = userName)
                val response = dataService.getApolloClient().query(q1).await()
                val usersError = response.errors?.firstOrNull()
                if (usersError != null) {
                    throw ApolloErrorException(usersError)
                }
                val usersData = response.data
                currentPhoneNumber = usersData?.node?.asPhoneNumber?.id ?: ""
                val userList = usersData?.usersInBusiness?.users
                // Ids of the users already attached to the number, used below to preselect items.
                val userIds = usersData?.node?.asPhoneNumber?.users?.edges?.map { it.node.id }
                val usersToShow = mutableListOf<MultiSelectAdapter.MultiSelectItem>()
                userList?.forEach { user ->
                    var name: String? = null
                    // If both the signed-in user's id and this entry's id are null, this is still
                    // true.
                    val isCurrentUser = usersData?.me?.id == user?.id
                    name = if (user?.fullName == null) {
                        user?.email
                    } else if (isCurrentUser) {
                        // With no application context this yields null, and the item falls back to
                        // an empty title.
                        ChalkboardApplication.getContext()?.getString(R.string.current_user_username, user?.fullName)
                    } else {
                        user?.fullName
                    }
                    val item = MultiSelectAdapter.MultiSelectItem(
                        user?.id ?: "",
                        name ?: "",
                        if (user?.fullName == null) user?.email else "",
                        MultiSelectAdapter.MultiSelectItemIcon(
                            user?.avatar,
                            userInitials = user?.fullName?.let { initials(it) } ?: ""
                        ),
                        userIds?.firstOrNull { it == user?.id } != null,
                        dataSourceType = MultiSelectAdapter.DataSourceType.USER)
                    usersToShow.add(item)
                }
                usersLiveData.postValue(usersToShow)
            } catch (e: Exception) {
                fetchError.postValue(e)
            }
        }
    }

    /** The number whose users the page shows, as the fetch read it. */
    val phoneNumberId: String get() = currentPhoneNumber

    /** Gives [userIds] the number (the page's main button); the outcome comes back through userCount, actionError or fetchError. */
    fun allowUsersToSeeUsers(phoneNumberId: String, userIds: List<String>) {
        // Returns at once; the work runs in viewModelScope and is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch(dispatcher) { addUsersToNumber(phoneNumberId, userIds) }
    }
}
