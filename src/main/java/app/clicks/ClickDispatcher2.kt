package app.clicks

import android.view.View
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageViewModel
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Routes every click to the branch for id, then casts target to the type that branch expects;
 * pairing an id with a target of another type throws ClassCastException at click time, not at
 * construction.
 */
class ClickDispatcher2(
    val id: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ids 0 to 26 have their own branch; any other id, negative ones included, takes the
        // PaywallFragment branch.
        when (id) {
            8 -> {
                val dialog = target as PopUpMessageDialog
                val coordinator = dialog.service
                val model: PopUpMessageViewModel = dialog.viewModel.popUpViewModel
                coordinator.handlePrimaryAction(dialog, model)
            }

            else -> {
                val frag = target as PaywallFragment
                val coordinator: OnboardingCoordinator = frag.onboardingCoordinator
                val args = NavHostFragment.findNavController(frag)
                val title = frag.getString(R.string.logout_title)
                val desc = frag.getString(R.string.logout_description)
                coordinator.saveWorkspaceName(args, title, desc)
                return
            }
        }
    }
}
