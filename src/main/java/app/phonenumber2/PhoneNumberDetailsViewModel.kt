/*
 * Holds the state for the phone number details screen and starts the fetch and update work. Each
 * public call acquires the in-flight count, then launches a coroutine on the IO dispatcher. That
 * coroutine writes back into this object's fields and live data and releases the count when it
 * finishes. Fetched values must arrive before an update, because the update reads name as the id.
 */
package app.phonenumber2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth2.AuthService
import app.business.model.IconColor
import app.business.model.PhoneNumberIcon
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon
import inflight.InFlightTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneNumberDetailsViewModel(
    val dataService: AuthService,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl
) : ViewModel() {
    /**
     * Both the fetch and the update coroutines run on this dispatcher, so any results they post
     * reach observers asynchronously.
     */
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO

    var phoneNumber: String = ""
    /**
     * Filled by the fetch with the node id; the update mutation uses it to identify the record.
     */
    var name: String = ""
    var avatarIcon: PhoneNumberAvatarIcon? = null
    var avatarColour: PhoneNumberAvatarColour? = null

    /**
     * Both coroutines post to this event, so one observer sees failures from the fetch and from
     * the update alike.
     */
    val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * The mutable holders are public so the coroutines can post into them, and the read-only views
     * are for observers.
     */
    val mutableAvatars = MutableLiveData<List<PhoneNumberIcon>>()
    val avatars: LiveData<List<PhoneNumberIcon>> = mutableAvatars

    val mutableColours = MutableLiveData<List<IconColor>>()
    val colours: LiveData<List<IconColor>> = mutableColours

    val mutableName = MutableLiveData<String?>(null)

    val updateSucceeded = SingleLiveEvent<Boolean>()

    fun fetchPhoneNumberDetails(phoneNumber: String) {
        this.phoneNumber = phoneNumber

        // Each acquire is paired with the release in the coroutine's finally block.
        InFlightTracker.acquire()
        CoroutineScope(dispatcher).launch {
            FetchPhoneNumberDetailsCoroutine(this@PhoneNumberDetailsViewModel).invokeSuspend()
        }
    }

    fun updatePhoneNumberDetails(
        phoneNumber: String,
        icon: PhoneNumberAvatarIcon,
        colour: PhoneNumberAvatarColour
    ) {
        InFlightTracker.acquire()
        CoroutineScope(dispatcher).launch {
            UpdatePhoneNumberDetailsCoroutine(
                this@PhoneNumberDetailsViewModel,
                phoneNumber,
                icon,
                colour
            )
                .invokeSuspend()
        }
    }

    /** "Surprise me": forgets the stored icon and colour and shows the choices again, each adapter picking anew. */
    fun resetToDefaults() {
        avatarIcon = null
        avatarColour = null
        // Reassigning the current value makes LiveData deliver it again. This uses setValue, so it
        // must be called on the main thread.
        mutableAvatars.value = mutableAvatars.value
        mutableColours.value = mutableColours.value
    }
}
