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
import kotlinx.coroutines.Dispatchers
import app.auth2.AuthService
import app.voip.SingleLiveEvent

class AddPhoneNumberDetailsViewModel(
    private val dataService: AuthService
) : ViewModel() {
    val errorSubject: SingleLiveEvent<Throwable> = SingleLiveEvent()
    private val colours = MutableLiveData<List<PhoneNumberIcon>>()
    val coloursLiveData: LiveData<List<IconColor>> get() = icons

    private val icons = MutableLiveData<List<IconColor>>()
    val iconsLiveData: LiveData<List<PhoneNumberIcon>> get() = colours

    init {
        // Runs once per ViewModel instance, so the query is not repeated while the ViewModel
        // survives.
        viewModelScope.launch(Dispatchers.IO) {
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

    /** The name typed on the step (the screen's name field keeps it here). */
    var numberName: String? = null

    /** The icon and colour keys chosen on the step, kept until the users step provisions the number and sends them. */
    var iconKey: String = ""
    var colourKey: String = ""

    /**
     * Keeps the chosen name, icon and colour for the number picked in the portal (it is provisioned on the
     * users step, which sends them), then goes on.
     */
    fun storePhoneNumber(phoneNumber: String, name: String, icon: String, colour: String, success: () -> Unit) {
        numberName = name
        iconKey = icon
        colourKey = colour
        success()
    }

    /** Nothing chosen yet (the choices have not loaded): the number keeps the server's default icon and colour. */
    fun skipColourIconSetup() {
        iconKey = ""
        colourKey = ""
    }

    /** "Surprise me": the choices are shown again, each list picking anew. */
    fun submit() {
        colours.value = colours.value
        icons.value = icons.value
    }
}
