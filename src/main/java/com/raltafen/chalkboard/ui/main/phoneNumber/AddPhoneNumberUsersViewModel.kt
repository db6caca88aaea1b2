/*
 * Backs the screen for choosing users for a new phone number. On construction it loads the
 * business's users over GraphQL and publishes them as unselected multi-select items.
 * lookupPhoneNumber runs a provisioning mutation and publishes the new number's id. Both paths run
 * on the injected dispatcher, so they publish with postValue. Each turns the first GraphQL error
 * into an ApolloErrorException, so that error reaches the same error event as a network failure.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.graphql.FetchNewPhoneNumberOptionsQuery
import app.graphql.ProvisionNewNumberMutation
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import util.initials
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.apollographql.apollo.coroutines.await

class AddPhoneNumberUsersViewModel(internal val dataService: AuthService,
                                   internal val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
                                   private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : ViewModel() {

    private val usersLiveData = MutableLiveData<MutableList<MultiSelectAdapter.MultiSelectItem>>()
    val users: LiveData<MutableList<MultiSelectAdapter.MultiSelectItem>> = usersLiveData
    val fetchUsersError = SingleLiveEvent<Exception>()
    val phoneNumberError = SingleLiveEvent<Exception>()

    val phoneNumber = SingleLiveEvent<String>()
    val phoneNumberText = SingleLiveEvent<String>()
    val phoneNumberSaved = SingleLiveEvent<Unit>()

    /**
     * Holds the flag from the last lookupPhoneNumber call and is true until a lookup runs.
     */
    var isSearching = true

    init {
        // Runs on the constructor's dispatcher, which is Dispatchers.IO unless another is passed,
        // and is cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            fetchUsers()
        }
    }

    suspend fun lookupPhoneNumber(countryCode: String, isSearching: Boolean) {
        this.isSearching = isSearching
        try {
            val q1 = ProvisionNewNumberMutation(phoneNumber = countryCode)
            val r1 = dataService.getApolloClient().mutate(q1).await()
            val phoneNumberError = r1.errors?.firstOrNull()
            if (phoneNumberError != null) {
                throw ApolloErrorException(phoneNumberError)
            }
            // A value is posted only when every link in this chain is present; if any link is
            // null, nothing is posted and no error is raised.
            r1.data?.purchaseNumber?.result?.phoneNumber?.id?.apply {
                phoneNumber.postValue(this)
            }
        } catch (e: Exception) {
            // This is the class's event, because the local of the same name exists only inside the
            // try block.
            phoneNumberError.postValue(e)
        }
    }

    private suspend fun fetchUsers() {
        try {
            val q1 = FetchNewPhoneNumberOptionsQuery()
            val r1 = dataService.getApolloClient().query(q1).await()
            val fetchUserError = r1.errors?.firstOrNull()
            if (fetchUserError != null) {
                throw ApolloErrorException(fetchUserError)
            }
            val userList = r1.data?.usersInBusiness?.users
            val usersToShow = mutableListOf<MultiSelectAdapter.MultiSelectItem>()
            userList?.forEach { user ->
                val name = user?.fullName
                    // A user with no fullName and email a@b gets title a@b and subtitle a@b; a
                    // named user gets the name as title, an empty subtitle and initials from the
                    // name. A null entry still yields an item, with an empty id.
                    val item = MultiSelectAdapter.MultiSelectItem(
                        user?.id ?: "",
                        name ?: user?.email ?: "",
                        if (name == null) user?.email else "",
                        MultiSelectAdapter.MultiSelectItemIcon(
                            user?.avatar,
                            userInitials = user?.fullName?.initials() ?: ""
                        ),
                        false,
                        dataSourceType = MultiSelectAdapter.DataSourceType.USER)
                    usersToShow.add(item)
                }
            usersLiveData.postValue(usersToShow)
        } catch (e: Exception) {
            fetchUsersError.postValue(e)
        }
    }
}
