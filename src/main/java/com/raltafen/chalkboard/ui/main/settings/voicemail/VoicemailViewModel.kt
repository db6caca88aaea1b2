/*
 * Holds the voicemail settings screen's state as LiveData and SingleLiveEvent values, loads
 * greetings through Apollo and drives the paging footer. fetchCustomGreetings turns each greeting
 * from the server into a SelectableGreeting, mixing the server's selection flags with the switch
 * states stored in PreferenceStore. The switch-change extension functions later update those same
 * stores and LiveData. ownerIdentifier is read when each request is built, so it has to be set
 * before a fetch or mutation. Every failure goes through handleError, which chooses errorEvent or
 * successEvent by connectivity.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import app.graphql.FetchVoicemailGreetingsQuery
import app.preferences.PreferenceStore
import app.voip.ConnectivityChecker
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Work launched here runs on dispatcher, which defaults to Dispatchers.IO, so all updates use
 * postValue.
 */
class VoicemailViewModel(
        val settings: PreferenceStore,
        val dataService: AuthService,
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), PagingFooterViewModel {
    /**
     * Editable greetings become CUSTOM and all others DEFAULT.
     */
    enum class GreetingType{
        DEFAULT,
        CUSTOM
    }

    var greetingName = ""
    /**
     * Sent as the optional owner input of the greetings query and of both switch mutations.
     */
    var ownerIdentifier = ""
    /** The number whose settings fetchVoicemailState reads (its node id); the screen sets it from its arguments. */
    var phoneNumberNodeId = ""
    val isFetching = SingleLiveEvent<Boolean>()
    /**
     * Set by updateAnyGreetingEnabled to true when either voicemail switch is on.
     */
    val anyGreetingEnabled = SingleLiveEvent<Boolean>()
    val missedCallEnabled = SingleLiveEvent<Boolean>()
    val outOfHoursEnabled = SingleLiveEvent<Boolean>()
    /**
     * A MutableLiveData rather than a one-shot event, because the switch functions read its
     * current value back to remap the flags.
     */
    val greetings = MutableLiveData<List<SelectableGreeting>>()
    val successEvent = SingleLiveEvent<Unit>()
    val selectionCount = SingleLiveEvent<Int>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val missedCallGreeting = SingleLiveEvent<SelectableGreeting>()
    val outOfHoursGreeting = SingleLiveEvent<SelectableGreeting>()
    val greetingCount = SingleLiveEvent<Int>()
    val isPlaying = SingleLiveEvent<Boolean>()
    /**
     * Starts as LOADING and is exposed to the footer through state.
     */
    private val footerState = MutableLiveData<PagingFooterViewModel.State>(PagingFooterViewModel.State.LOADING)

    override fun retry() {
        // Resetting to LOADING first lets the footer show progress until the fetch's finally block
        // hides it.
        footerState.postValue(PagingFooterViewModel.State.LOADING)
        fetchCustomGreetings()
    }

    override val state get() = footerState

    fun fetchCustomGreetings() {
        viewModelScope.launch(dispatcher) {
            try {
                val query = FetchVoicemailGreetingsQuery(Input.optional(ownerIdentifier))
                val response = dataService.getApolloClient().query(query).await()
                response.errors?.firstOrNull()?.let {
                    throw ApolloErrorException(it)
                }
                val fetchVoicemailGreetings = response.data?.fetchVoicemailGreetings
                val greetingsList = fetchVoicemailGreetings?.voicemailGreetings
                // Greetings are only selectable when there is more than one to choose from
                val hasMultipleGreetings = greetingsList != null && greetingsList.size > 1
                // If data or the list is null, nothing is posted and the previous greetings stay,
                // though the footer is still hidden.
                if (fetchVoicemailGreetings != null && greetingsList != null) {
                    // Null entries are dropped before mapping.
                    val first = greetingsList.filterNotNull().map {
                        val fragment = it.fragments.voicemailGreetingFragment
                        val voicemailGreeting = VoicemailGreeting(
                                fragment.id,
                                fragment.name,
                                fragment.url,
                                fragment.isEnabledForMissedCalls,
                                fragment.isEnabledForWorkingHours,
                                fragment.editable)
                        val greetingType = if (fragment.editable) {
                            VoicemailViewModel.GreetingType.CUSTOM
                        } else {
                            VoicemailViewModel.GreetingType.DEFAULT
                        }
                        SelectableGreeting(
                                voicemailGreeting = voicemailGreeting,
                                type = greetingType,
                                selectedForMissedCalls = fragment.isEnabledForMissedCalls,
                                selectedForOutOfHours = fragment.isEnabledForWorkingHours,
                                isMissedCallVoicemailOn = settings.voicemailEnabled,
                                isOutOfHoursVoicemailOn = settings.outOfHoursVoicemailEnabled && settings.workingHoursEnabled,
                                hasOtherGreetings = hasMultipleGreetings)
                    }
                    greetings.postValue(first)
                }
            } catch (exception: Exception) {
                // The qualified this is needed because, inside launch, this is the CoroutineScope.
                exception.handleError(this@VoicemailViewModel)
            } finally {
                // This runs once the query has finished, so the footer stays visible while the
                // fetch is in flight.
                footerState.postValue(PagingFooterViewModel.State.HIDDEN)
            }
        }
    }

    companion object {
        fun updateAnyGreetingEnabled(voicemailViewModel: VoicemailViewModel, isMissedCallsEnabled: Boolean, isOutOfHoursEnabled: Boolean) {
            // Posts the OR of both flags, e.g. false and true posts true.
            voicemailViewModel.anyGreetingEnabled.postValue(isMissedCallsEnabled || isOutOfHoursEnabled)
        }
        /**
         * When ConnectivityChecker.isConnected() is false, a failure is posted as successEvent and no
         * error is shown.
         */
        fun Exception.handleError(viewModel: VoicemailViewModel) {
            // Connectivity is checked when the failure is handled, not when the request was made.
            if (ConnectivityChecker.isConnected()) {
                viewModel.errorEvent.postValue(this)
            } else {
                viewModel.successEvent.postValue(Unit)
            }
        }
    }
}
