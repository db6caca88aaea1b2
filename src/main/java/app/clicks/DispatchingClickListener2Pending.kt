/* The branches of app.clicks.DispatchingClickListener2 whose classes are not in the build yet (R8 folded the click lambdas of
 * screens of every part into one dispatcher). Each branch moves back into DispatchingClickListener2's when when its classes
 * compile; this file stays on build/excluded.txt until then. */
package app.clicks

import actions.ActionRunner
import android.os.Build
import android.view.View
import app.chat.attachment.TextMessageViewHolder
import app.dialog.callbacks.DeleteListCoroutine
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.custom.dialogs.ChangeEmailDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteListDialog
import com.raltafen.chalkboard.ui.custom.dialogs.DestructiveConfirmDrawer
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.calls.incall.AudioDeviceSelectorDialog
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendChatToListComposeFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatComposerOptionsDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ResendMessageConfirmationDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportCompletedFragment
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportFragment
import com.raltafen.chalkboard.ui.main.customers.customeredit.MultipleNumbersDialog
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountErrorDialog
import app.evvato.internal.ImportSelectedContactsJob
import app.customers.ui.SelectedListsFragment
import app.dialog.navigation.ErrorDialogFragment
import downloads.downloadFile
import androidx.navigation.fragment.NavHostFragment
import java.util.ArrayList
import coroutines.CoroutineLauncher
import app.ui.multiselect.BaseMultiSelectFragment
import app.navigation2.ExternalLinks
import app.navigation2.UrlLauncher
import permissions.PermissionConstants
import snackbar.SnackbarHelper
import app.voip.AppUtils

/**
 * Runs the click action for DispatchingClickListener2's kind by casting the shared target to the
 * screen type tied to that kind and calling its handler, navigator or view-model job. The else
 * branch catches every kind not listed, including gaps like 1 or 9. In that case the target is
 * treated as a DeleteAccountErrorDialog, so an unlisted kind paired with any other target throws
 * ClassCastException. Navigating branches get the NavController from the target fragment through
 * NavHostFragment and resolve their navigator from a Lazy on first use. Long-running work in kinds
 * 7 and 24 is launched in the view model's scope rather than run on the click thread.
 */
private fun DispatchingClickListener2.pendingBranches() {
        when (kind) {
            0 -> BillingInformationQuery.onViewClicked(target as BillingInformationQuery, v)
            2 -> (target as ActionRunner).run()
            3 -> {
                val d = target as ErrorDialogFragment
                d.d1()
                // The confirm listener is optional. It is called only when the dialog model holds
                // one, and only after d1() has run.
                val confirm = d.model.confirmListener
                if (confirm != null) {
                    confirm.onConfirmed()
                }
            }
            4 -> {
                val view = target as SplashActivity
                // The contact-us tap is recorded before the external page is opened, so it is
                // tracked even if opening the page fails.
                view.chalkboardActions.trackContactUs()
                UrlLauncher.openUrl("https://support.example/contact-us", ExternalLinks.DEFAULT_VALUE)
            }
            5 -> {
                val f = target as BaseMultiSelectFragment<*>
                // The primary action is an optional callback. When it is null, the tap does
                // nothing.
                val actionListener = f.onPrimaryAction
                if (actionListener != null) {
                    actionListener.invoke()
                }
            }
            6 -> {
                val dialog = target as ChangeEmailDialog
                dialog.V0()
            }
            7 -> {
                val f = target as ConfirmDeleteListDialog
                val viewModel = f.viewModel
                // The deletion runs as DeleteListCoroutine in the view model's scope, so it is
                // tied to the view model's lifetime rather than the dialog's view.
                CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(viewModel), null, 0, DeleteListCoroutine(viewModel, null), 3)
            }
            8 -> {
                val dialog = target as DestructiveConfirmDrawer
                dialog.d1()
            }
            12 -> {
                val activity = target as MainActivity
                activity.resetStatusBar()
            }
            13 -> {
                val dialog = target as AudioDeviceSelectorDialog
                dialog.d1()
            }
            14 -> {
                val f = target as ChatsFragment
                // chatService is a Lazy, so .value resolves the navigator on the first tap and
                // reuses it afterwards.
                f.chatService.value.openSession(NavHostFragment.findNavController(f))
            }
            15 -> {
                val f = target as SendChatToListComposeFragment
                f.analyticsLazy.value.navigateToListDetails(NavHostFragment.findNavController(f), f.viewModel.list)
            }
            16 -> {
                val dialog = target as ChatComposerOptionsDialog
                dialog.composerService.value.openSearch(NavHostFragment.findNavController(dialog))
            }
            18 -> {
                val d = target as ResendMessageConfirmationDialog
                d.d1()
            }
            19 -> {
                val dialog = target as AttachmentSelectionDialog
                dialog.d1()
            }
            20 -> {
                val dialog = target as TemplateSelectionDialog
                dialog.d1()
            }
            23 -> {
                val f = target as MultiSelectContactsImportCompletedFragment
                val arg = f.serviceLazy.value
                val controller = NavHostFragment.findNavController(f)
                // The mode comes from the lazily read fragment args, so the import screen opens in
                // the same mode this completion screen was started with.
                val mode = f.argsLazy.value.mode
                arg.navigateToImport(controller, mode)
            }
            24 -> {
                val f = target as MultiSelectContactsImportFragment
                val viewModel = f.viewModel
                // As in kind 7, the import is launched as ImportSelectedContactsJob in the view
                // model's scope, so leaving the screen does not tie the job to the fragment view.
                CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(viewModel), null, 0, ImportSelectedContactsJob(viewModel, null), 3)
            }
            25 -> {
                val dialog = target as MultipleNumbersDialog
                // A missing binding or checkbox counts as unchecked. For example, checked stores
                // false, while unchecked or no binding stores true. navigateUp then closes the
                // dialog either way.
                val checked = dialog.binding?.checkBox?.isChecked == true
                if (checked) {
                    dialog.viewModel.settings.value = false
                } else {
                    dialog.viewModel.settings.value = true
                }
                NavHostFragment.findNavController(dialog).navigateUp()
            }
            28 -> {
                val f = target as SelectedListsFragment
                val viewModel = f.parentHolder
                // The chat opens only when the holder is not blocked and has a customer. The
                // customer's lists are passed as their names, for example lists "VIP" and "Leads"
                // become ArrayList["VIP", "Leads"].
                if (!viewModel.isBlocked()) {
                    val customer = viewModel.customer
                    if (customer != null) {
                        f.customerService.value.openCustomerForChat(
                            NavHostFragment.findNavController(f),
                            customer,
                            false,
                            viewModel.selectionMode,
                            ArrayList(f.customerLists.map { it.name })
                        )
                    }
                }
            }
            else -> {
                // Reached for every kind without its own branch, so the target must be a
                // DeleteAccountErrorDialog here.
                val dialog = target as DeleteAccountErrorDialog
                dialog.d1()
            }
        }
}
