/*
 * Reacts to a phone-number change by caching its identity as the title, refetching all calls and
 * updating the main activity's title text.
 */
package app.calls

import app.ui.binding2.BottomNavScreenBinding
import com.raltafen.chalkboard.ui.main.MainActivity
import conversation.PhoneNumberFragment

class PhoneNumberHeaderUpdater(private val receiver: AllCallsFragment) : (PhoneNumberFragment?) -> Unit {
    override fun invoke(phoneNumber: PhoneNumberFragment?) {
        val viewModel = receiver.customerViewModel
         // A null number caches an empty title.
         viewModel.cachedTitle = phoneNumber?.identity ?: ""
        AllCallsViewModel.refetchAllCalls(receiver.callsViewModel)
        val mainActivity: MainActivity? = receiver.requireActivity() as? MainActivity
        val mainBinding: BottomNavScreenBinding? =  mainActivity?.let { it.binding as BottomNavScreenBinding?  }
        mainBinding?.let {
            // The name wins over identityDisplay; if the activity is not a MainActivity, the title
            // stays unchanged.
            it.titleText.text = phoneNumber?.name ?: phoneNumber?.identityDisplay
        }
    }
}
