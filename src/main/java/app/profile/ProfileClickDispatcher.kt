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

            6 -> {
                target as CreateTemplateDialog

                with(target) {

                    val template = args.messageTemplate
                    // Unchecked cast: any binding other than DialogCreateMessageTemplateBinding throws here.
                    val formBinding = binding as DialogCreateMessageTemplateBinding

                    // A new template counts as changed; an existing one only when the text differs
                    with(formBinding) {
                        // fieldTemplateName holds the template name; when it is empty the dialog closes
                        // and hasChanges is not posted.
                        if (fieldTemplateName.text.toString().isNotEmpty()) {
                            // For a new template, where template is null, this posts true because
                            // the name was just checked to be non-empty.
                            viewModel.unsavedChangesEvent.postValue(
                                template?.let {

                                    val updateTemplate = MessageTemplate(
                                        content = fieldTemplateContent.text.toString(),
                                        name = fieldTemplateName.text.toString()
                                    )
                                    // Only names are compared, so an edit made in fieldTemplateContent
                                    // alone posts false.
                                    it.name != updateTemplate.name
                                } ?: fieldTemplateName.text.toString().isNotEmpty()
                            )
                        } else {
                            target.dismiss()
                        }
                    }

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
