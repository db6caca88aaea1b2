package app.ui.multiselect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltafen.chalkboard.models.DrawerOption
import com.raltafen.chalkboard.type.UserRole

/**
 * Holds the state of the option drawer
 */
class DrawerViewModel : ViewModel() {

    /*
     * DRAWER VIEW MODEL FIELDS
     */

    // CURRENT USER ROLE
    var userRole: UserRole? = null

    /**
     * Starts empty and is never null.
     */
    var searchQuery: String = ""

    /*
     * DRAWER OPTIONS DATA
     */

    /**
     * Collection of drawer items to render options
     */
    val drawerOptions = MutableLiveData<List<DrawerOption>>()
    /**
     * This is the same LiveData object as drawerOptions, so both names see the same values.
     */
    val drawerOptionsData = drawerOptions

    /*
     * SELECTED DRAWER OPTION DATA
     */

    /**
     * The currently selected option on the drawer
     */
    val selectedOption = MutableLiveData<DrawerOption>()
    /**
     * This is the same object as selectedOption, not a copy.
     */
    val selectedOptionData = selectedOption
}
