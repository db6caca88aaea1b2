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

    val loadingLiveData = MutableLiveData<Boolean>(false)
    val errorEvent = SingleLiveEvent<Exception>()
    val workspaceSavedEvent = SingleLiveEvent<String>()

    /** The workspace name the server already has, if any, offered in the empty field. */
    val autoPopulatedData = MutableLiveData<String?>()

    /** Creates the business with the typed name; nothing is sent while the name is blank. */
    fun onContinue() {
        val name = workspaceName?.trim()
        if (name.isNullOrEmpty()) return
        viewModelScope.launch { WorkspaceNameContinueCoroutine(this@OnboardingWorkspaceNameViewModel, name).run() }
    }

    /** Reloads the workspace name the server has into [autoPopulatedData]; a failure leaves it as it was. */
    fun refresh() {
        viewModelScope.launch {
            runCatching { dataService.getApolloClient().query(UserStatusQuery()).await() }
                .getOrNull()?.data?.me?.business?.name?.let { autoPopulatedData.postValue(it) }
        }
    }
}
