package app.onboarding2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.graphql.UserStatusQuery
import app.voip.SingleLiveEvent
import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the onboarding workspace-name screen: creates the user's business under the typed
 * name. [workspaceSavedEvent] carries the new business's country code, [errorEvent] a failure.
 */
class OnboardingWorkspaceNameViewModel(
    val dataService: AuthService,
) : ViewModel() {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The typed name, then the name the server saved. */
    var workspaceName: String? = null
    /** The name the continue button submits (ViewClickDispatcher's last branch). */
    val pendingWorkspaceName: String? get() = workspaceName
    /** The name the server already has, if any: submitted again, it is taken as saved. */
    var currentWorkspaceName: String? = null

    val loadingLiveData = MutableLiveData<Boolean>(false)
    val errorEvent = SingleLiveEvent<Exception>()
    val workspaceSavedEvent = SingleLiveEvent<String>()
    val successEvent: SingleLiveEvent<String> = workspaceSavedEvent

    /** The workspace name the server already has, if any, offered in the empty field. */
    val autoPopulatedData = MutableLiveData<String?>()

    /** Reloads the workspace name the server has into [autoPopulatedData]; a failure leaves it as it was. */
    fun refresh() {
        viewModelScope.launch {
            runCatching { dataService.getApolloClient().query(UserStatusQuery()).await() }
                .getOrNull()?.data?.me?.business?.name?.let { currentWorkspaceName = it; autoPopulatedData.postValue(it) }
        }
    }
}
