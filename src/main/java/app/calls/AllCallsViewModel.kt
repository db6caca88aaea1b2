/*
 * Keeps the call list and the paging-footer state for the calls screen, and loads data from
 * CallActivityRepository on the IO dispatcher. Creating the view model starts a full refetch,
 * fetchAllCallsNextPage asks for the next page, and retry runs the refetch again. A successful
 * load posts the repository's returned list to calls and hides the footer. A failure sets the
 * footer to TRY_AGAIN and sends the exception once through errors.
 */
package app.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CallActivityRepository
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import conversation.CallActivityFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllCallsViewModel (
        internal val callsRepository: CallActivityRepository) :  ViewModel(), PagingFooterViewModel {

    companion object{
        /**
         * Lives in the companion so other callers, such as the header updater, can refresh a given
         * view model; it never sets LOADING itself, so callers that want the footer spinner must
         * set it first, as retry does.
         */
        fun refetchAllCalls(viewModel :AllCallsViewModel){
            viewModel.viewModelScope.launch {
                try {
                    withContext(viewModel.dispatcher){
                        val newItems = viewModel.callsRepository.refetchCalls(true)
                        viewModel.state.postValue(PagingFooterViewModel.State.HIDDEN)
                        viewModel.calls.postValue(newItems.calls)
                    }
                }catch (exception : Exception){
                    // The catch block runs back on the viewModelScope main dispatcher, so setValue
                    // can be used here instead of postValue.
                    viewModel.state.value = PagingFooterViewModel.State.TRY_AGAIN
                    viewModel.errors.setValue(exception)
                }
            }
        }
    }

    var job: Job? = null
    private val dispatcher = Dispatchers.IO
    val errors = SingleLiveEvent<Throwable>()
    /**
     * Seeded with the repository's loaded calls so the list shows data before the first
     * refetch finishes.
     */
    val calls = MutableLiveData<List<CallActivityFragment>>(callsRepository.getCalls())
    val callsView : LiveData<List<CallActivityFragment>> = calls
    /**
     * Starts at LOADING because init launches a refetch straight away.
     */
    override val state = MutableLiveData(PagingFooterViewModel.State.LOADING)

    init {
        refetchAllCalls(this)
    }

    fun fetchAllCallsNextPage(isMissed : Boolean) {
        // Only this launch is kept in job; refetches started through the companion are not
        // tracked.
        job = viewModelScope.launch {
            try {
                withContext(dispatcher){

                    state.postValue(PagingFooterViewModel.State.LOADING)
                    val newItems = callsRepository.fetchCalls(isMissed)
                    state.postValue(PagingFooterViewModel.State.HIDDEN)
                    calls.postValue(newItems.calls)
                }
            } catch (exception: Exception) {
                state.value = PagingFooterViewModel.State.TRY_AGAIN
                errors.setValue(exception)
            }
        }
    }


    override fun retry() {
        // Set synchronously so the footer shows progress before the refetch coroutine starts.
        state.value = PagingFooterViewModel.State.LOADING
        refetchAllCalls(this)
    }

    fun getFooterState(): LiveData<PagingFooterViewModel.State> {
        return state
    }
}
