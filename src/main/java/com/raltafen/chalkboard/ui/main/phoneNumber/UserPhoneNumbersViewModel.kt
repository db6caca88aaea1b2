/*
 * Holds the state for the user phone numbers screen. FetchDataCoroutine writes mutablePhoneNumbers
 * and userId, and observers read phoneNumbers.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class UserPhoneNumbersViewModel(
    internal val dataService: AuthService,
    internal val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl
): ViewModel() {

    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO

    internal val mutablePhoneNumbers = MutableLiveData<List<MultiSelectAdapter.MultiSelectItem>>()
    /**
     * A read-only view of the same LiveData, so outside code can observe the list but cannot post
     * to it.
     */
    val phoneNumbers: LiveData<List<MultiSelectAdapter.MultiSelectItem>> = mutablePhoneNumbers

    val errors = SingleLiveEvent<Exception>()
    val dataLoaded = SingleLiveEvent<Unit>()

    /**
     * Empty until FetchDataCoroutine reads a response; it stays empty when the user node is
     * missing.
     */
    var userId: String = ""
}
