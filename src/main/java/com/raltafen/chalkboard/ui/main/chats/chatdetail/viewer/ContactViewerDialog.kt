/*
 * Shows a contact from the fragment arguments as a Compose screen, giving CustomerScreen the
 * customer plus an import-to-phonebook action and a dismiss action, both built around this dialog.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.ui.multiselect.ViewFragment
import com.raltafen.chalkboard.models.ViewerInput
import androidx.navigation.fragment.findNavController
import app.navigation2.MessagingNavigator
import org.koin.android.ext.android.inject
import app.chat.viewer.CustomerScreen

class ContactViewerDialog : ViewFragment() {
    val repositoryLazy = inject<MessagingNavigator>()
    /**
     * lazy defers the findNavController lookup until first read instead of running it at
     * construction.
     */
    val navArgsLazy = lazy { findNavController() }

    override fun createContentView(): View {
        // The cast throws if "input" is missing or is not a ViewerInput.Contact.
        val input = arguments?.getSerializable("input") as ViewerInput.Contact

        return ComposeView(requireContext()).apply {
            setContent {
                CustomerScreen(
                    input.customer,
                    ImportToPhonebookAction(input, this@ContactViewerDialog),
                    DismissAction(this@ContactViewerDialog),
                )
            }
        }
    }
}
