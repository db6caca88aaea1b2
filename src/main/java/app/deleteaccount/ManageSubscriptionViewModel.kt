package app.deleteaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.voip.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The "manage your active subscription" step of deleting the account: the store's subscription
 * must stop renewing before the account can go. "Check again" (OnClickDispatcher) raises
 * isProcessing and runs ManageSubscriptionAction on [dispatcher].
 */
class ManageSubscriptionViewModel(
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    val isProcessing = MutableLiveData(false)

    /** True while the store's subscription still renews. */
    val statusEvent = SingleLiveEvent<Boolean>()

    /** The subscription no longer renews: the flow goes on. */
    val navigationEvent = SingleLiveEvent<Unit>()

    val errorEvent = SingleLiveEvent<Throwable>()
}
