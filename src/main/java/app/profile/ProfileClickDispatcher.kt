/*
 * Routes clicks to one of several screens by an integer click type, casting the target fragment to
 * the class that type expects. Type 0 clears the chosen profile photo, 2 opens the missed-call
 * auto-reply text dialog, 5 dismisses a no-service dialog, 6 reports whether a template form has
 * unsaved changes, and 8 navigates up. Any other type does nothing. Each bare cast throws
 * ClassCastException when the target is of another class, so clickType and target must be paired
 * correctly when the listener is built.
 */
package app.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import com.raltafen.chalkboard.ui.main.settings.voicemail.NoServiceDialog
import com.raltafen.chalkboard.ui.onboarding.paywall.SubscriptionExpiredPopUpMessageDialog
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import com.raltafen.chalkboard.databinding.DialogCreateMessageTemplateBinding
import com.raltafen.chalkboard.ui.main.template.createtemplate.text
import com.raltafen.chalkboard.ui.main.profile.UpdateProfileFragment
import app.ui.binding2.ProfileEditBinding
import util.initials

class ProfileClickDispatcher(val clickType: Int, val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // The bare cast smart-casts target for the rest of this branch, so contentBinding
                // and updateProfileViewModel resolve without further casts.
                target as UpdateProfileFragment

                val binding = target.contentBinding as? ProfileEditBinding ?: return

                // Drop the chosen photo and fall back to the initials
                with(target) {
                    // The view model's photoUri is cleared as well as the on-screen image, so the
                    // removal is not only visual.
                    updateProfileViewModel.photoUri = null

                    binding.removePhotoButton.visibility = View.GONE
                    binding.avatarInitials.visibility = View.VISIBLE

                    binding.bannerBinding.root.visibility = View.GONE

                    // With no user loaded the name is empty, and initials are taken from that
                    // empty string.
                    val name = updateProfileViewModel.user.value?.fullName.orEmpty()
                    binding.avatarInitials.text = name.initials()

                    // Clearing the drawable removes the image the avatar view was showing.
                    binding.avatar.setImageDrawable(null)

                }

            }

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
                // Case 5 only closes the dialog.
                target as NoServiceDialog

                with(target) {
                    dismiss()
                }
            }

            6 -> {
                target as CreateTemplateDialog

                with(target) {

                    // A null messageTemplate makes the let below skip, so the ?: fallback decides
                    // the posted value.
                    val template = args.messageTemplate
                    // Unchecked cast: any binding other than DialogCreateMessageTemplateBinding throws here.
                    val formBinding = binding as DialogCreateMessageTemplateBinding

                    // A new template counts as changed; an existing one only when the text differs
                    with(formBinding) {
                        // fieldTemplateName holds the template name; when it is empty the dialog closes
                        // and hasChanges is not posted.
                        if (fieldTemplateName.text.toString().isNotEmpty()) {
                            // Example: with no template and name "A", the fallback posts true,
                            // since the name was already checked non-empty; with a template named
                            // "A" and the same content in both fields, false is posted.
                            viewModel.unsavedChangesEvent.postValue(
                                template?.let {

                                    // This MessageTemplate only bundles the two field values for
                                    // the comparison and is not saved here.
                                    val updateTemplate = MessageTemplate(
                                        content = fieldTemplateContent.text.toString(),
                                        name = fieldTemplateName.text.toString()
                                    )
                                    // Names and contents are compared, so an edit made in either
                                    // field posts true.
                                    it.name != updateTemplate.name || it.content != updateTemplate.content
                                } ?: fieldTemplateName.text.toString().isNotEmpty()
                            )
                        } else {
                            target.dismiss()
                        }
                    }

                }
            }

            // navigateUp removes the expired-subscription popup from the navigation back stack.
            8 -> {
                target as SubscriptionExpiredPopUpMessageDialog
                with(target) {
                    findNavController().navigateUp()
                }
            }

        }

    }
}
