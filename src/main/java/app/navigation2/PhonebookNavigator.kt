package app.navigation2

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.PhonebookStaringPosition

/**
 * Navigator interface for phonebook-related navigation logic.
 */
interface PhonebookNavigator {
    /** Navigate to phonebook screen. */
    fun navigateToPhonebook(
        navController: NavController,
        startingPosition: PhonebookStaringPosition
    )

    /** Navigate to customer selection dialog. */
    fun navigateToCustomerSelection(
        navController: NavController,
        activity: FragmentActivity,
        customerSelectionMode: CustomerSelectionMode
    )
}
