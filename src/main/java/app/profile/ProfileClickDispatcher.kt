package app.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import com.raltafen.chalkboard.ui.main.settings.voicemail.NoServiceDialog
import com.raltafen.chalkboard.ui.onboarding.paywall.SubscriptionExpiredPopUpMessageDialog

/**
 * clickType decides which Fragment subclass target must be; a mismatched pair throws
 * ClassCastException at the branch's cast.
 */
class ProfileClickDispatcher(val clickType: Int, val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {

            2 -> {

                target as AutoReplyFragment

                with(target) {
                    // The phoneNumberNodeId argument takes the view model's pendingName.
                    firstDependency.navigateToAutoReplyTextDialog(
                        navController = target.findNavController(),
                        openedFrom = AutoReplyTextDialogMode.SETTINGS,
                        autoReplyType = AutoReplyType.MISSED_CALL,
                        phoneNumberNodeId = autoReplyViewModel.pendingName
                    )
                }

            }

            5 -> {
                target as NoServiceDialog

                with(target) {
                    dismiss()
                }
            }

            8 -> {
                target as SubscriptionExpiredPopUpMessageDialog
                with(target) {
                    findNavController().navigateUp()
                }
            }

        }

    }
}
