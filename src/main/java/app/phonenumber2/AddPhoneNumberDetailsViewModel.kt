package app.phonenumber2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.model.IconColor
import app.business.model.PhoneNumberIcon
import avatars.mapAvatarIconColors
import avatars.mapAvatarIcons
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.FetchNewPhoneNumberOptionsQuery
import kotlinx.coroutines.launch
import kotlinx.coroutines.q0
import app.auth2.AuthService
import app.voip.SingleLiveEvent

class AddPhoneNumberDetailsViewModel(
    private val dataService: AuthService
) : ViewModel() {
    val errorSubject: SingleLiveEvent<Throwable> = SingleLiveEvent()
    private val colours = MutableLiveData<List<PhoneNumberIcon>>()
    val coloursLiveData: LiveData<List<PhoneNumberIcon>> = colours

    private val icons = MutableLiveData<List<IconColor>>()
    val iconsLiveData: LiveData<List<IconColor>> = icons

    init {
        // Runs once per ViewModel instance, so the query is not repeated while the ViewModel
        // survives.
        viewModelScope.launch(q0.b) {
            try {
                val response =
                    dataService.getApolloClient().query(FetchNewPhoneNumberOptionsQuery()).await()
                // GraphQL errors arrive inside a completed response, so the first one is rethrown
                // to reach the catch below.
                response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
                val coloursData = response.data
                // Any missing level of the response posts null rather than an empty list.
                colours.postValue(coloursData?.phoneNumberAvatars?.icons?.mapAvatarIcons())
                icons.postValue(coloursData?.phoneNumberAvatars?.colours?.mapAvatarIconColors())
            } catch (error: Exception) {
                // Network failures and rethrown GraphQL errors both end up on errorSubject.
                errorSubject.postValue(error)
            }
        }
    }
}
