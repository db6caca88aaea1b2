/*
 * Routes clicks from several screens through one View.OnClickListener. The kind number picks a
 * branch, and that branch casts target to the screen class it expects and calls into that class's
 * members. Depending on the branch, a click closes or navigates back, hands off to a service,
 * adapter callback or view holder callback, opens the block or unblock flow for a customer, or
 * starts a file download from the viewer options dialog. The instance holds no state beyond its
 * two constructor fields.
 */
package app.clicks

import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import android.view.View
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ListSizeExceedErrorDialog
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountErrorDialog
import androidx.navigation.fragment.NavHostFragment
import app.chat.attachment.TextMessageViewHolder
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import android.os.Build
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import phonebook.helpers.downloadFile
import permissions.PermissionConstants
import app.ui.toggle.SnackbarHelper
import app.voip.AppUtils

/**
 * Shared click listener; [kind] selects which screen action runs on [target].
 */
class DispatchingClickListener2(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A kind with no matching branch makes the click do nothing. A target that is not the type
        // its kind expects throws ClassCastException at the as cast.
        when (kind) {
            10 -> {
                val dialog = target as SimpleConfirmDialogFragment
                // Navigates up from the confirm dialog's own nav controller. The dialog is removed
                // by leaving its destination, not by calling dismiss.
                NavHostFragment.findNavController(dialog).navigateUp()
            }
            9 -> {
                val dialog = target as ListSizeExceedErrorDialog
                dialog.dismiss()
            }
            11 -> {
                val d = target as PopUpMessageDialog
                // Hands the dialog and its popUpViewModel to the dialog's service, which decides
                // what the secondary action does.
                d.service.handleSecondaryAction(d, d.viewModel.popUpViewModel)
            }
            17 -> {
                val f = target as ChatDetailFragment
                // Sends a back press to the host activity, so the fragment gets the same handling
                // as the system back button.
                f.requireActivity().onBackPressed()
            }
            26 -> {
                val adapter = target as CustomerInfoAdapter
                adapter.onAction.invoke()
            }
            27 -> {
                val dialog = target as CustomerProfileDialog
                val customer = dialog.profileViewModel.customer
                // With no loaded customer the click does nothing.
                if (customer != null) {
                    // The current blocked state decides the direction. A blocked customer opens
                    // the unblocking dialog and any other customer opens the blocking dialog. Both
                    // branches build the item the same way.
                    if (dialog.profileViewModel.isBlocked()) {
                        // A customer with an id is passed as a whole Contact. Otherwise only the
                        // primary phone is passed, and a missing phone becomes an empty string
                        // rather than null.
                        val r = if (customer.hasId()) {
                            BlockingUnblockingItem.Contact(customer)
                        } else {
                            BlockingUnblockingItem.PhoneNumber(customer.primaryPhone ?: "")
                        }
                        dialog.blockingNavigator.value.navigateToUnblockingDialog(NavHostFragment.findNavController(dialog), r)
                    } else {
                        val r = if (customer.hasId()) {
                            BlockingUnblockingItem.Contact(customer)
                        } else {
                            BlockingUnblockingItem.PhoneNumber(customer.primaryPhone ?: "")
                        }
                        dialog.blockingNavigator.value.navigateToBlockingDialog(NavHostFragment.findNavController(dialog), r)
                    }
                }
            }
            21 -> {
                val viewHolder = target as TextMessageViewHolder
                viewHolder.callback.onScrollToBottom()
            }
            22 -> {
                val dialog = target as ViewerOptionsDialog
                // Outside a MainActivity no download is attempted; the dialog only closes.
                val activity = dialog.activity as? MainActivity
                if (activity == null) {
                    dialog.dismiss()
                } else {
                    // With no file url in the view model, the click neither downloads nor
                    // dismisses.
                    val url = dialog.viewModel.fileName
                    if (url != null) {
                        var fileName = dialog.viewModel.fileNameWithExtension()
                        // When no name with an extension is available, the fallback combines
                        // AppUtils.md5 of the url with the current milliseconds. Repeated
                        // downloads of one url at different milliseconds therefore get different
                        // names.
                        if (fileName == null) {
                            fileName = "${AppUtils.md5(url)}_${System.currentTimeMillis()}"
                        }
                        // From API 29 on, no storage permission is needed to download
                        if (Build.VERSION.SDK_INT >= 29) {
                            downloadFile(activity, fileName, url)
                            val message = dialog.getString(R.string.download_started)
                            SnackbarHelper.show(
                                dialog.context,
                                message,
                                color = R.color.lightGreen,
                                icon = R.drawable.ic_check_white_2
                            )
                            dialog.dismiss()
                        } else if (!dialog.contactRepository.value.hasPermissions(dialog.context, *PermissionConstants.PERMISSIONS)) {
                            val context = dialog.context
                            if (context != null) {
                                dialog.activityLauncher.launch(PermissionConstants.PERMISSIONS)
                            }
                        } else {
                            // Same download, snackbar and dismiss steps as the API 29 branch,
                            // reached once permissions are already held.
                            downloadFile(activity, fileName, url)
                            val message = dialog.getString(R.string.download_started)
                            SnackbarHelper.show(
                                dialog.context,
                                message,
                                color = R.color.lightGreen,
                                icon = R.drawable.ic_check_white_2
                            )
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
