/*
 * Sends a click on a settings row to one of the SettingsFragment's two navigators, picked by the
 * action code, and finds the fragment's NavController only when the click happens.
 */
package app.ui.nav

import android.view.View
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import androidx.navigation.fragment.NavHostFragment

class SettingsClickListener(
    private val mContext: SettingsFragment,
    private val mAction: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any code other than 0 goes to phone numbers.
        when (mAction) {
            0 -> mContext.settingsNavigator.openCallForwarding(NavHostFragment.findNavController(
                mContext
            ))
            else -> mContext.phoneNumbersNavigator.navigateToPhoneNumbers(NavHostFragment.findNavController(
                mContext
            ))
        }
    }
}
