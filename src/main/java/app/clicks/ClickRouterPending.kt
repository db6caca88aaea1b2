/* The branches of ClickRouter whose screens and views are not in the build yet (R8 folded the clicks of many
 * screens into one listener). Each moves back into ClickRouter's `when` when its class compiles; this file stays on
 * build/excluded.txt until then. */
package app.clicks

import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.compose.ui.platform.v3_2
import com.stripe.android.stripe3ds2.views.InformationZoneView
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.custom.FormField
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteConversationDialog
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendChatToListComposeFragment
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListConfirmationFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.ContactInfoSelectorDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.PdfViewerFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportFailedFragment
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.HeadsUpDialog
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import com.raltafen.chalkboard.ui.main.lists.listselection.SelectListDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import app.util.SnackbarHelper
import app.listeners.ListenerScreen
import app.navhost.NavHosts
import app.screens.BackButtonFragment
import app.holders.ActionHolder
import challenge.ui.ChallengeFragment
import app.ui.custom.ClearableEditor
import app.ui.custom.PasswordToggleField
import app.dialog.callbacks.LogoutCoroutine
import com.raltafen.chalkboard.utilities.hideKeyboard

/**
 * Runs the click action that ClickRouter's kind selects, always acting on ClickRouter's shared
 * target, which each branch casts to the one view, dialog or fragment type that kind belongs to.
 * So kind and target must be set as a matching pair, or the cast throws ClassCastException. Kinds
 * with no branch, such as 9 or 12, fall through the when and do nothing. Most navigating branches
 * find the NavController from the target fragment through NavHosts and pass it to a navigator held
 * by that fragment.
 */
private fun ClickRouter.pendingClick(view: View) {
        when (kind) {
            0-> androidx.media3.ui.c_2.a(target as androidx.media3.ui.c_2)
            1-> {
                val clearable = target as ClearableEditor
                // The text is cleared only when the editor has an inner EditText. The end icon is
                // refreshed afterwards so it matches the now-empty field.
                clearable.editText?.let {
                    it.text?.clear()
                    clearable.refreshEndIcon()
                }
            }
            2-> {
                val field = target as PasswordToggleField
                field.text?.let {
                    // The cursor position is saved before the transformation method is swapped,
                    // because the swap can move the cursor. A value of -1 means no selection, so
                    // the restore below is skipped.
                    val position = it.selectionEnd
                    // Toggles masking. A masked field (PasswordTransformationMethod) becomes plain
                    // by setting null, and any other state, plain or custom, becomes masked.
                    if (it.transformationMethod is PasswordTransformationMethod) {
                        it.transformationMethod = null
                    } else {
                        it.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (position >= 0) {
                        it.setSelection(position)
                    }
                    // Called after the toggle and the cursor restore, so whatever reacts to it
                    // sees the new masking state.
                    field.notifyToggled()
                }
            }
            3-> (target as ListenerScreen).controller.close()
            4-> {
                val fragment = target as ChallengeFragment
                fragment.challengeViewModel.challengeActions
                    .submit(fragment.challengeAction)
            }
            5-> {
                val zone = target as InformationZoneView
                zone.a(zone.B, zone.y, zone.z)
            }
            6-> {
                val item = target as com.stripe.android.view.s_2
                item.l.l(item.n)
            }
            // Pops this fragment's back stack. If there is nothing to pop, popBackStack returns
            // false and the click has no effect.
            7-> NavHosts.findNavController(target as BackButtonFragment).popBackStack()
            // Forwards the tap to the FormField's own click listener through callOnClick. It does
            // nothing if no listener is set on it.
            8-> (target as FormField).callOnClick()
            10-> (target as ConfirmDeleteConversationDialog).contactPickerNavigation
                .openContactPicker(NavHosts.findNavController(target))
            // Shows a simple confirm built from the logout title and description strings.
            // LogoutCoroutine is only handed over as onCompleted, so logging out is left to the
            // confirm flow rather than started here.
            11-> (target as SubEndedAccSuspendedDialog).assistedFactory.showConfirm(
                NavHosts.findNavController(target),
                Confirm.Simple(
                    header = target.getString(R.string.logout_title),
                    warning = target.getString(R.string.logout_description),
                    onCompleted = LogoutCoroutine(target, null)
                )
            )
            13-> (target as SendChatToListComposeFragment).analyticsLazy.navigateBack(NavHosts.findNavController(target))
            // The same back-navigation idea as kind 13, but it asks the service to go back two
            // steps instead of one.
            14-> (target as SendToListConfirmationFragment).service.navigateBackTwice(NavHosts.findNavController(target))
            17-> (target as AttachmentSelectionDialog).attachmentsViewModel.openProfile(NavHosts.findNavController(target))
            18-> (target as ContactInfoSelectorDialog).d1()
            // The mode comes from the fragment's navigation args, so the import screen reopens in
            // the mode this screen was started with.
            22-> (target as MultiSelectContactsImportFailedFragment).service.navigate(NavHosts.findNavController(target), target.args.mode)
            // Hides the soft keyboard only when the fragment is still attached to an activity and
            // has a view. Otherwise the nested lets skip the call.
            23-> (target as CustomerEditFragment).let { f -> f.activity?.let { activity -> f.view?.let { hideKeyboard(activity, it) } } }
            25-> (target as HeadsUpDialog).lazyResolver.navigateToSubscription(NavHosts.findNavController(target))
            // Opens the list-name screen in ADD_CUSTOMER_TO_LIST mode, passing this dialog's
            // viewModel along. The null and true arguments are passed through positionally as
            // given.
            26-> (target as SelectListDialog).analyticsLazy
                .openListNameScreen(
                    NavHosts.findNavController(target),
                    target.H(),
                    target.viewModel,
                    null,
                    true,
                    null,
                    CreateNewListMode.ADD_CUSTOMER_TO_LIST
                )
        }
}
