/*
 * Implements PhonebookNavigator. Opening the phonebook goes through the NavController. Customer
 * selection mostly works by switching the bottom navigation of the main activity's binding to the
 * phonebook tab.
 */
package app.navigation2

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ui.binding2.BottomNavScreenBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.routing.PhonebookStaringPosition
import com.raltafen.chalkboard.ui.main.MainActivity
import androidx.navigation.NavController

class PhonebookNavigatorImpl : PhonebookNavigator {
    override fun navigateToPhonebook(
        navController: NavController,
        startingPosition: PhonebookStaringPosition
    ) {
        navController.navigate(
            R.id.phonebook,
            bundleOf("starting_position" to startingPosition),
            null,
            null
        )
    }

    override fun navigateToCustomerSelection(
        navController: NavController,
        activity: FragmentActivity,
        customerSelectionMode: CustomerSelectionMode
    ) {
        // Each mode decides whether to pop the current screen first and whether to select the
        // phonebook tab. SELECT_FOR_CALL does both, ADD_TO_LIST only pops, and SELECT_FOR_CHAT and
        // every other mode only switch tabs.
        when (customerSelectionMode) {
            CustomerSelectionMode.SELECT_FOR_CHAT -> {
                // The tab switches only when the activity is a MainActivity whose binding is a
                // BottomNavScreenBinding. Otherwise the as? casts give null and nothing changes.
                val activity = activity as? MainActivity
                val binding = activity?.binding as? BottomNavScreenBinding
                binding?.navView?.selectedItemId = R.id.phonebook
            }

            CustomerSelectionMode.SELECT_FOR_CALL -> {
                navController.popBackStack()
                val activity = activity as? MainActivity
                val binding = activity?.binding as? BottomNavScreenBinding
                binding?.navView?.selectedItemId = R.id.phonebook
            }

            CustomerSelectionMode.ADD_TO_LIST -> {
                navController.popBackStack()
            }

            else -> {
                val activity = activity as? MainActivity
                val binding = activity?.binding as? BottomNavScreenBinding
                binding?.navView?.selectedItemId = R.id.phonebook
            }
        }
    }
}
