/*
 * Click listener for the subscription section: action 0 opens the plan details, and any other
 * value opens the licenses screen.
 */
package app.profile

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment

class ProfileSubscriptionClickListener(
    val fragment: ProfileFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val status = fragment.profileViewModel.subscriptionStatus
                // A tap does nothing until a subscription status has been loaded. The role passed
                // along can still be null if business holds no value yet.
                if (status != null) {
                    fragment.settingsNavigator.openPlanDetails(
                        fragment.findNavController(),
                        status,
                        fragment.profileViewModel.business.value?.role,
                    )
                }
            }
            else -> fragment.profileNavigator.openLicenses()
        }
    }
}
