/* The branches of app.profile.ProfileClickDispatcher whose classes (settings home, templates, users,
 * template dialog, onboarding auto-reply, update-recommended dialog) don't compile with it yet. Each moves back into
 * ProfileClickDispatcher's when when its screen compiles; this file stays on build/excluded.txt. */
package app.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.voip.initials
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import com.raltafen.chalkboard.ui.main.settings.templates.TemplatesFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.NoServiceDialog
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import com.raltafen.chalkboard.ui.onboarding.autoreply.OnboardingAutoReplyFragment
import com.raltafen.chalkboard.ui.onboarding.paywall.SubscriptionExpiredPopUpMessageDialog
import com.raltafen.chalkboard.ui.update.UpdateRecommendedDialogFragment
import app.onboarding.OnboardingAutoReplyCallbacks
import app.ui.binding2.ProfileEditBinding
import app.ui.binding2.FormScreenBinding

/**
 * Dispatches on the receiver's clickType; each branch casts target to the one screen its code
 * belongs to, so a code paired with another screen throws ClassCastException before any navigation
 * happens. Codes 1, 3, 4 and 7 are matched here; every other value, including 2, 5 and 6, reaches
 * the update-recommended branch.
 */
private fun ProfileClickDispatcher.pendingBranches() {
        when (clickType) {
            1 -> {
                // A standalone cast: it throws on a mismatch and otherwise smart-casts target for
                // the with block, so serviceTwo and the rest resolve against the fragment.
                target as SettingsFragment

                with(target) {
                    serviceTwo.openSettingsHome(target.findNavController())
                }
            }

            3 -> {
                target as TemplatesFragment
                with(target) {

                    // The phone number id is kept in the view model's searchTerm.
                    templateSender.openTemplateList(
                        navController = target.findNavController(),
                        phoneNumberId = viewModel.searchTerm
                    )

                }
            }

            4 -> {
                target as UsersFragment

                with(target) {
                    // The users screen's back click is handed to analyticsService.goBack together
                    // with its nav controller; nothing is popped here directly.
                    analyticsService.goBack(target.findNavController())
                }
            }

            7 -> {
                target as OnboardingAutoReplyFragment
                with(target) {
                    // getString reads the fragment's context, so this branch needs the fragment
                    // attached; the builder gets a fresh OnboardingAutoReplyCallbacks wrapping
                    // this fragment as its analytics argument, with go back as the negative and
                    // okay as the positive button.
                    autoReplyHandler.showErrorDialog(
                        navController = target.findNavController(),
                        title = null,
                        builder = ErrorDialogFactory.ErrorDialogBuilder.create(
                            analytics = OnboardingAutoReplyCallbacks(target),
                            titleString = getString(R.string.auto_reply_skip_title),
                            message = getString(R.string.auto_reply_skip_message),
                            negativeBtnStr = getString(R.string.go_back),
                            positiveBtnStr = getString(R.string.okay)
                        )
                    )
                }
            }

            else -> {
                // The fallback branch: for the update-recommended dialog the dependency's
                // app-resume handling runs first and the dialog is then dismissed, so the resume
                // work starts even though the dialog closes.
                target as UpdateRecommendedDialogFragment
                with(target) {
                    dependency.handleAppResume()
                    dismiss()
                }
            }
        }
}
