/*
 * Handles a click by a numeric action id and casts target to the type that id expects. Id 0
 * navigates back from the sessions screen, 2 selects the first radio, 3 opens the current user's
 * phone numbers, 5 opens a delete-template confirmation, and 4 and all other ids dismiss a dialog.
 */
package app.settings

import android.view.View
import com.raltafen.chalkboard.ui.main.settings.sessions.ManageSessionsFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailHeadsUpDialog
import com.raltafen.chalkboard.ui.update.UpdateRecommendedDialogFragment
import app.ui.binding2.RadioChoiceBinding
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import app.templates.SaveTemplateConfirmationCallback
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.R

class SettingsClickListener(
    val actionId: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Casts are unchecked: an id paired with the wrong target type throws ClassCastException,
        // and any id outside 0, 2, 3, 4 and 5 expects an UpdateRecommendedDialogFragment.
        when (actionId) {
            0 -> {
                with(target as ManageSessionsFragment) {
                    dialogService.goBack(NavHostFragment.findNavController(this))
                }
            }
            2 -> {
                with(target as RadioChoiceBinding) {
                    // Clears the second radio before setting the first, so only the first ends up
                    // selected.
                    secondRadio.isSelected = false
                    firstRadio.isSelected = true
                }
            }
            3 -> {
                with(target as UsersManagementFragment) {
                    // Without a current user, an empty node id is passed.
                    firstService.value.showUserPhoneNumbers(NavHostFragment.findNavController(this), userManagementViewModel.currentUser?.nodeId ?: "")
                }
            }
            4 -> {
                with(target as VoicemailHeadsUpDialog) {
                    dismiss()
                }
            }
            5 -> {
                with(target as CreateTemplateDialog) {
                    // this@with is the dialog, whose navigation controller shows the confirmation;
                    // the callback receives the same dialog.
                    router.showDrawerConfirmation(
                        NavHostFragment.findNavController(this@with),
                        ConfirmationDialogViewModel(
                            getString(R.string.delete_this_template_title),
                            getString(R.string.delete_this_template_message),
                            getString(R.string.cancel),
                            getString(R.string.delete_template),
                            SaveTemplateConfirmationCallback(this))
                    )
                }
            }
            else -> {
                with(target as UpdateRecommendedDialogFragment) {
                    dismiss()
                    dismiss()
                }
            }
        }
    }

}
