/* The branches of app.forms.ClickActionListener whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into ClickActionListener's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.forms

import android.util.Patterns
import android.view.View
import com.twilio.audioswitch.AudioDevice
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.custom.dialogs.ChangeEmailDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutCurrentSessionDialogViewModel
import com.raltafen.chalkboard.ui.custom.searchbars.SearchBar
import com.raltafen.chalkboard.ui.main.calls.incall.AudioDeviceSelectorDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateOptionsAdapter
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingDialog
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import com.raltafen.chalkboard.ui.main.settings.templates.TemplatesAdapter
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailRecyclerAdapter
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import app.ui.binding2.ActionSheetBinding
import app.ui.binding2.EditFormBinding
import app.ui.binding2.FourButtonFormBinding
import app.ui.binding2.IconLabelButtonsBinding
import app.ui.binding2.SearchBarBinding
import app.ui.binding2.TitledButtonsBinding
import app.auth2.AuthService
import app.voip.AudioRecorderApi
import app.voip.MediaPlayerHelper
import app.dialog.navigation.AccountCoordinator
import app.navigation2.CallNavigator
import app.observers.BlockNumberContinuation
import app.observers.UnblockNumberContinuation
import app.chat.attachment.VideoMessageViewHolder
import app.chat.attachment.MediaMessageViewHolder
import app.chat.attachment.MessageViewHolder
import app.chat.attachment.VoicemailMessageViewHolder
import app.voicemail.greeting.OnPlayerErrorHandler
import app.voicemail.greeting.OnPlayerPreparedHandler

/**
 * Branches on [action], casting owner and payload to the types each branch expects. Actions 8 to
 * 11, 13 and anything above 15 match nothing and do nothing.
 */
private fun ClickActionListener.pendingBranches() {
        when (action) {
            0 -> {
                val adapter = owner as ShippingMethodAdapter
                val vh = payload as ShippingMethodAdapter.ShippingMethodViewHolder
                adapter.updateSelectedPosition(vh.f())
            }
            1 -> {
                val ff = owner as IconLabelButtonsBinding
                val act = payload as SplashActivity
                // The button shows loading first. The logout is then tracked as user-initiated
                // from a stuck splash screen, before the session is ended.
                ff.secondaryButton.showLoadingWithText()
                val ca = act.getAnalytics()
                ca.trackLogout(AnalyticsLogoutReason.USER_INITIATED, AnalyticsLogoutSource.STUCK_ON_SPLASH)
                // Each lazily held value of the activity is cast to the type the logout view model
                // takes, so a holder of another type throws here.
                val authService = act.sessionState.value as AuthService
                val audioHelper = act.preferences.value as AudioRecorderApi
                val nav = act.navigator.value as AccountCoordinator
                val analytics = act.getAnalytics()
                val vm = LogOutCurrentSessionDialogViewModel(authService, audioHelper, nav, analytics)
                // The view model is built on the spot for this one logout and is not kept after
                // the call.
                vm.logoutUserWithCall()
            }
            2 -> {
                val ff = owner as EditFormBinding
                val dlg = payload as ChangeEmailDialog
                ff.firstField.clearError()
                ff.secondField.clearError()
                // Both field errors are cleared and the delete button is disabled before
                // validation posts its one result to initialValidation.
                ff.deleteButton.isEnabled = false
                val vm = dlg.accountDetailsViewModel
                // The second field holds the first entry and the first field holds the
                // confirmation.
                val initial = ff.secondField.text.toString()
                val confirm = ff.firstField.text.toString()
                when {
                    initial.isEmpty() -> vm.initialValidation.i(AccountDetailsViewModel.ValidationResult.ERR_INITIAL_FIELD_EMPTY)
                    confirm.isEmpty() -> vm.initialValidation.i(AccountDetailsViewModel.ValidationResult.ERR_CONFIRM_FIELD_EMPTY)
                    initial != confirm -> vm.initialValidation.i(AccountDetailsViewModel.ValidationResult.ERR_NOT_MATCH)
                    !Patterns.EMAIL_ADDRESS.matcher(initial).matches() -> vm.initialValidation.i(AccountDetailsViewModel.ValidationResult.INVALID_CONFIRM_FIELD)
                    !Patterns.EMAIL_ADDRESS.matcher(confirm).matches() -> vm.initialValidation.i(AccountDetailsViewModel.ValidationResult.INVALID_CONFIRM_FIELD)
                    else -> vm.initialValidation.i(AccountDetailsViewModel.ValidationResult.VALID)
                }
            }
            3 -> {
                val dialog = owner as ConfirmationDialog
                val vm = payload as ConfirmationDialogViewModel
                f2.b_2.m(dialog).r()
                // The callback runs only when the view model holds one, and only after the call on
                // the dialog just before it.
                vm.callback?.onConfirm()
            }
            4 -> {
                val dialog = owner as ErrorDialog
                val vm = payload as ErrorDialogViewModel
                dialog.d1()
                // As with the confirmation dialog, onConfirmed runs only when a callback is set.
                vm.callback?.onConfirmed()
            }
            5 -> {
                val ff = owner as SearchBarBinding
                val bar = payload as SearchBar
                // Clears the search text and its error flag, then drops the bar's focus.
                ff.searchInput.setText(null)
                ff.searchInput.showError = false
                androidx.compose.ui.platform.a0_2.V(bar)
                bar.clearFocus()
            }
            6 -> {
                val dialog = owner as AudioDeviceSelectorDialog
                val device = payload as AudioDevice
                // The navigator is the dialog's serviceHolder value, cast to CallNavigator, which
                // then navigates to the device that was tapped.
                val nav = dialog.serviceHolder.value as CallNavigator
                nav.navigateToAudioDevice(f2.b_2.m(dialog), device)
            }
            7 -> {
                val adapter = owner as TemplateOptionsAdapter
                val template = payload as MessageTemplate
                // With no listener set, tapping a template option is ignored.
                adapter.listener?.onTemplateSelected(template)
            }
            12 -> {
                val ff = owner as TitledButtonsBinding
                val dialog = payload as BlockingDialog
                // The button shows loading before the blocking request starts;
                // BlockNumberContinuation is built with the view model and a null second argument.
                ff.firstButton.showLoadingWithText()
                val vm = dialog.viewModel
                // Launch the blocking request in the view model's scope on its dispatcher
                val scope = jr.z0_2.N(vm)
                val block = BlockNumberContinuation(vm, null)
                jr.z0_2.S(scope, vm.dispatcher, 0, block, 2)
            }
            14 -> {
                val adapter = owner as TemplatesAdapter
                val template = payload as MessageTemplate
                // With no listener set, a tapped template is ignored.
                adapter.listener?.onTemplateClicked(template)
            }
            15 -> {
                val adapter = owner as VoicemailRecyclerAdapter
                val greeting = payload as SelectableGreeting
                // With no listener set, choosing a greeting is ignored.
                adapter.listener?.onGreetingSelected(greeting)
            }

        }
}
