package app.lists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.repository.ListsRepository
import app.voip.SingleLiveEvent

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode

import java.io.Serializable

class CreateNewListViewModel(
    internal val listsRepository: ListsRepository,
    internal val createNewListMode: CreateNewListMode,
    val list: MessagingList?,
    val customer: Customer?,
    val isSelectionEnabled: Boolean,
    internal val selectionMode: CustomerSelectionMode?
) : ViewModel(), Serializable {

    /**
     * Checks if submit button can be enabled
     */
    private val mutableCanSubmit = MutableLiveData(false)
    val canSubmit: MutableLiveData<Boolean> = mutableCanSubmit

    /**
     * Error message surfaced to the user if submission fails
     */
    internal val mutableError = MutableLiveData<String?>(null)
    val error : MutableLiveData<String?> = mutableError

    /**
     * Current list name. Initialized to the original list's name if available, otherwise null
     */
    private var listName: String? = null

    /**
     * Indicates loading state for repository calls
     */
    internal val mutableLoading = MutableLiveData(false)
    val loading :MutableLiveData<Boolean> = mutableLoading

    /**
     * Result state for updated and new list objects
     */
    internal val mutableResult = SingleLiveEvent<MessagingList>()

    /**
     * Error state for exceptions from create or update list calls
     */
    internal val mutableException = SingleLiveEvent<Throwable>()

    /**
     * When editing an existing list, seeds the name and computes canSubmit, so a non-blank name
     * starts enabled.
     */
    init {
        list?.run {
            listName = name
            onTextChanged(this.name)
        }
    }

    /**
     * Updates the list name from the entered text.
     * If the [text] is not blank, enable the button
     */
    fun setListName(text: String?) = onTextChanged(text)

    /** The save button: renames the list in RENAME mode, else creates a list, with the entered name. */
    fun createList() {
        val name = listName ?: return
        viewModelScope.launch {
            if (createNewListMode == CreateNewListMode.RENAME && list != null) updateListName(name, list.id) else createNewList(name)
        }
    }

    fun onTextChanged(text: String?) {
        // Stored trimmed, but the check below uses the raw text. isNullOrBlank treats "  " as
        // blank, so whitespace-only input disables submit.
        listName = text?.trim()
        mutableCanSubmit.postValue(!text.isNullOrBlank())
        // Any edit clears the previous error message.
        mutableError.postValue(null)
    }
}
