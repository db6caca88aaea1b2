/*
 * Shows a bottom sheet of actions for one viewed chat attachment, which the navigation argument's
 * input describes. When the view is bound, it builds a ViewerViewModel from that input and gives
 * each option button a listener object made from a number and this dialog. It then observes the
 * view model's refresh, close and error events for the life of the view. The input's kind decides
 * which option rows appear. A failed phonebook import is posted into the same error events, so it
 * is handled like any view model failure.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingBottomSheet
import app.chat.viewer.ViewerOptionsDialogArgs
import app.chat.viewer.ViewerViewModel
import com.raltafen.chalkboard.BuildConfig
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogViewerOptionsBinding
import com.raltafen.chalkboard.models.ViewerInput
import com.raltafen.chalkboard.routing.DialogNavigator
import app.navigation2.ChatNavigator
import app.navigation2.ConfirmationNavigation
import app.navigation2.CustomerSelectionCoordinator
import app.chat.viewer.LoadOptionsLambda
import app.chat.viewer.OptionsFailureLambda
import app.chat.viewer.ViewerOptionsClickListener
import app.clicks.ClickDispatcher
import app.clicks.ClickRouter
import app.clicks.DispatchingClickListener
import app.clicks.DispatchingClickListener2
import app.listeners.LabelItemClickListener
import app.navigation2.ErrorNavigator
import app.navigation2.MessagingNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import permissions.PermissionChecker

class ViewerOptionsDialog : BindingBottomSheet<DialogViewerOptionsBinding>() {

    /**
     * Parsed lazily from the fragment arguments; its input both parameterises the view model and
     * picks the visible rows.
     */
    private val args: ViewerOptionsDialogArgs by navArgs()
    private val routing by inject<DialogNavigator>()
    private val chatNav by inject<MessagingNavigator>()
    private val ktxUtil by inject<ErrorNavigator>()
    private val utils by inject<ChatNavigator>()

    /**
     * Set first thing in onViewBound, so any code reading it, including the import launcher's
     * result handler, relies on that having run; internal, so other classes in this module that
     * are handed this dialog can read it.
     */
    internal lateinit var viewModel: ViewerViewModel

    /**
     * These are kept as Lazy values rather than delegates, so holders of this dialog read them
     * through value, and nothing is resolved before that.
     */
    val dialogNavigator = inject<ConfirmationNavigation>()
    /** Whether the download may go ahead below API 29 (DispatchingClickListener2 22). */
    val contactRepository = inject<PermissionChecker>()
    /** Opens the thread again after a delete (LoadOptionsLambda). */
    val shareState = inject<ChatNavigator>()
    /** Opens the customer picker to forward the message (ViewerOptionsClickListener). */
    val state = inject<CustomerSelectionCoordinator>()
    /** The id of the message whose delete was asked for (DeleteConfirmationCallback, LoadOptionsLambda). */
    var draftText: String? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogViewerOptionsBinding =
        DialogViewerOptionsBinding::inflate

    private var customerRef: String = ""

    /**
     * Registered while the fragment is constructed, as activity result registration must happen
     * during initialization; any result code other than RESULT_OK, a cancel included, becomes an
     * error event.
     */
    private val importPhoneBookLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                viewModel.errorEvents.value = Exception("Unable to import contact")
            }
        }

    /** Asks for the permissions below API 29 before a download (DispatchingClickListener2 22); its result handler, ActionCallback 16, waits in ActionCallbackFolded.kt. */
    val activityLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    override fun onViewBound() {
        // Koin returns the fragment's existing view model if one is already stored, so the input
        // parameter only takes effect on first creation.
        viewModel = getViewModel { parametersOf(args.input) }

        binding?.apply {
            // Closing makes no view model call; it only pops this sheet from the navigation stack.
            btnClose.setOnClickListener { findNavController().navigateUp() }

            btnImportToPhonebook.setOnClickListener(ClickDispatcher(17, this@ViewerOptionsDialog))
            btnOpen.setOnClickListener(ClickRouter(21, this@ViewerOptionsDialog))
            btnShare.setOnClickListener(LabelItemClickListener(18, this@ViewerOptionsDialog))
            btnDelete.setOnClickListener(DispatchingClickListener(16, this@ViewerOptionsDialog))
            btnDownload.setOnClickListener(DispatchingClickListener2(22, this@ViewerOptionsDialog))
            // Forwarding opens the customer picker on the message.
            btnForward.setOnClickListener(ViewerOptionsClickListener(this@ViewerOptionsDialog, 1))
        }

        // Observers are attached only when the view is bound and are tied to viewLifecycleOwner,
        // so they stop with the view and are not stacked when it is recreated.
        if (binding != null) {
            viewModel.refreshEvents.observe(viewLifecycleOwner) {
                // Each refresh value goes to a new LoadOptionsLambda bound to this dialog.
                LoadOptionsLambda(this@ViewerOptionsDialog)(it)
            }

            viewModel.closeEvents.observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }

            // A failure closes the sheet and shows the failure snackbar.
            viewModel.errorEvents.observe(viewLifecycleOwner) { event ->
                OptionsFailureLambda(this@ViewerOptionsDialog)(event)
            }
        }

        binding?.apply {
            val input = args.input
            // Every kind handled sets the import and open rows, while share and download keep
            // their layout state except for VoiceNote, which hides all four. For example, a Pdf
            // shows open but not import, and leaves share and download as they were.
            when (input) {
                is ViewerInput.Photo, is ViewerInput.Video -> {
                    layoutImportToPhonebook.isVisible = false
                    layoutOpen.isVisible = false
                }
                is ViewerInput.Pdf, is ViewerInput.Documents -> {
                    layoutImportToPhonebook.isVisible = false
                    layoutOpen.isVisible = true
                }
                is ViewerInput.Contact -> {
                    layoutImportToPhonebook.isVisible = true
                    layoutOpen.isVisible = false
                }
                is ViewerInput.VoiceNote -> {
                    layoutImportToPhonebook.isVisible = false
                    layoutOpen.isVisible = false
                    layoutShare.isVisible = false
                    layoutDownload.isVisible = false
                }
            }

            // Re-apply the current visibility of each option row
            layoutImportToPhonebook.isVisible = layoutImportToPhonebook.isVisible
            layoutOpen.isVisible = layoutOpen.isVisible
            layoutShare.isVisible = layoutShare.isVisible
            layoutDownload.isVisible = layoutDownload.isVisible
        }
    }
}
