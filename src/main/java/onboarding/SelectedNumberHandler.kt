package onboarding

import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.onboarding.OnboardingActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Hands the number that the number picker left under "selectedNumber" to the onboarding
 * coordinator, which goes on to the paywall with it.
 */
class SelectedNumberHandler(private val activity: OnboardingActivity) : Observer<Any?>, KoinComponent {
    /**
     * The number picker leaves a PhoneNumber (WebNavigationImpl.openPhoneNumberForm); a bare number
     * string is taken as its E.164 form.
     */
    override fun onChanged(value: Any?) {
        val number = when (value) {
            is PhoneNumber -> value
            is String -> PhoneNumber(countryCode = null, phoneNumberE164 = value, phoneNumberDisplay = null)
            else -> return
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        get<OnboardingCoordinator>().onNumberSelected(host.navController as NavHostController, number)
    }
}
