package onboarding

import androidx.lifecycle.ViewModel
import com.raltafen.chalkboard.routing.OnboardingCoordinator

/**
 * The onboarding activity's state: the step it starts at, taken from the splash screen's
 * EXTRA_START_POINT; null lets the coordinator work out the next step itself.
 */
class OnboardingViewModel : ViewModel() {
    var startStep: OnboardingCoordinator.Step? = null
}
