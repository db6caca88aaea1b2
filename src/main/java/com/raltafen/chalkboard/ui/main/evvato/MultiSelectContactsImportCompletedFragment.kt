/*
 * Shows the outcome of a contact import from the result passed as a navigation argument. It builds
 * a title from the imported count and shows a failed-imports button only when some imports failed.
 * The status bar is tinted blush on attach and on resume and is set back to the background color
 * on pause, because the window is shared with the activity. Both buttons hand navigation to the
 * injected EvvaToNavigation.
 */
package com.raltafen.chalkboard.ui.main.evvato

import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentMultiSelectContactsImportCompletedBinding
import app.evvato.internal.ImportCompletedFragmentArgs
import app.navigation2.EvvaToNavigation
import org.koin.android.ext.android.inject

internal class MultiSelectContactsImportCompletedFragment :
    BindingFragment<FragmentMultiSelectContactsImportCompletedBinding>() {

    private val service by inject<EvvaToNavigation>()
    private val args by navArgs<ImportCompletedFragmentArgs>()

    override fun getBindingInflater() = FragmentMultiSelectContactsImportCompletedBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The window belongs to the activity, so this color stays until it is changed again, as in
        // onPause.
        requireActivity().window.statusBarColor = context.getColor(R.color.blush)
    }

    override fun onViewBound() {
        binding?.apply {
            val count = args.result.numberOfImportedCustomers
            // Exactly one import uses the singular title; zero, and any count above one, use the
            // formatted title with the count.
            val title = if (count == 1)
                getString(R.string.multi_select_import_success_title_1_contact)
            else getString(R.string.multi_select_import_success_title_multiple_contacts, count)
            txtTitle.text = title
            // A null invalidCustomers list counts as zero failures, which hides the button below.
            val countFailedImport = args.result.invalidCustomers?.size ?: 0
            val textSecondaryButton =
                resources.getQuantityString(
                    R.plurals.view_failed_imports,
                    countFailedImport,
                    countFailedImport
                )

            btnViewFailedImports.setButtonTextViewText(textSecondaryButton)
            btnViewFailedImports.visibility = if (countFailedImport == 0) {
                View.GONE
            } else View.VISIBLE

            btnContinue.setOnClickListener {
                service.showEvvaTo(findNavController(), MultiSelectContactsImportMode.CUSTOMERS_SCREEN)
            }
            // The whole result is passed on, so the failure screen gets the invalid customers
            // list.
            btnViewFailedImports.setOnClickListener {
                service.showImportFailure(
                    findNavController(), args.result
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets blush again because onPause replaced it when the user left the screen.
        context?.let { context ->
            requireActivity().window.statusBarColor = context.getColor(R.color.blush)
        }
    }

    override fun onPause() {
        super.onPause()
        // Restore the default status bar color
        context?.let { context ->
            requireActivity().window.statusBarColor = context.getColor(R.color.background)
        }
    }
}
