/*
 * Shows the outcome of a failed multi-select contacts import, tinting the status bar while
 * attached and restoring it on detach. The navigation-argument result drives both the
 * failed-imports button label and the payload passed on, and both buttons route through the
 * injected navigation service.
 */
package com.raltafen.chalkboard.ui.main.evvato

import android.content.Context
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.evvato.internal.ImportFailedFragmentArgs
import app.ui.multiselect.BindingFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentMultiSelectContactsImportFailedBinding
import app.navigation2.EvvaToNavigation
import org.koin.android.ext.android.inject

class MultiSelectContactsImportFailedFragment : BindingFragment<FragmentMultiSelectContactsImportFailedBinding>() {

    private val service by inject<EvvaToNavigation>()

    /**
     * Lazily reads the fragment's navigation arguments, so it is only touched once the view is
     * bound.
     */
    private val viewModel by navArgs<ImportFailedFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        requireActivity().window.statusBarColor = context.getColor(R.color.blush)
    }

    override fun getBindingInflater() = FragmentMultiSelectContactsImportFailedBinding::inflate

    override fun onViewBound() {
        binding?.run {
            // A null list counts as zero, so three invalid customers give count 3 and a missing
            // list gives 0.
            val count = viewModel.result.invalidCustomers?.count() ?: 0

            val message = resources.getQuantityString(R.plurals.view_failed_imports, count, count)
            btnViewFailedImports.setButtonTextViewText(message)
            // Null and empty lists both hide the button, even though its text was already set.
            btnViewFailedImports.isVisible = viewModel.result.invalidCustomers?.isNotEmpty() == true

            btnBackToCustomers.setOnClickListener {
                service.showEvvaTo(findNavController(), MultiSelectContactsImportMode.CUSTOMERS_SCREEN)
            }

            btnViewFailedImports.setOnClickListener {
                service.showImportFailure(findNavController(), viewModel.result)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Restore the default status bar colour set over in onAttach
        context?.let {
            requireActivity().window.statusBarColor = it.getColor(R.color.background)
        }
    }

}
