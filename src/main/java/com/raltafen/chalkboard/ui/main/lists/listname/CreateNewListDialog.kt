/*
 * Bottom sheet in which the user names a list, to create it, rename it, or create it while adding
 * or removing a customer. The fragment's arguments go into the view model when the view is
 * created. onViewCreated then picks the title, helper text, field label and button text from the
 * view model's mode, wires the buttons, and mirrors the view model's submit, error, loading,
 * result and exception data into the UI. Typed text is passed to the view model. A result goes to
 * the list navigator and an exception to the error navigator.
 */
package com.raltafen.chalkboard.ui.main.lists.listname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogListNameBinding
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import app.lists.CreateNewListViewModel
import app.navigation2.ErrorNavigator
import app.navigation2.ListNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class CreateNewListDialog : BindingBottomSheet<DialogListNameBinding>() {

    lateinit var viewModel: CreateNewListViewModel
    private val listSaver: ListNavigator by inject()
    private val errorHandler: ErrorNavigator by inject()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogListNameBinding
        = DialogListNameBinding::inflate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is built before super.onCreateView, so it exists by onViewCreated. The
        // five bundle values are passed as parameters in this order, and an absent key or a null
        // bundle gives null.
        viewModel = getViewModel {
            parametersOf(
                arguments?.getSerializable("create_new_list_mode"),
                arguments?.getSerializable("list"),
                arguments?.getSerializable("customer"),
                arguments?.getSerializable("is_new_customer"),
                arguments?.getSerializable("select_customer_mode")
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet then closes through the cancel button rather than through back press or an
        // outside tap.
        isCancelable = false

        // The let lambda returns Unit when a string was set and null otherwise. So the title is
        // shown only for RENAME and ADD_CUSTOMER_TO_LIST, and hidden for ADD and
        // REMOVE_CUSTOMER_FROM_LIST.
        when (viewModel.createNewListMode) {
            CreateNewListMode.ADD -> null
            CreateNewListMode.RENAME -> R.string.rename_list
            CreateNewListMode.ADD_CUSTOMER_TO_LIST -> R.string.add_customer_to_list
            CreateNewListMode.REMOVE_CUSTOMER_FROM_LIST -> null
        }?.let { binding?.titleTextView?.text = getString(it) }
            .also { binding?.titleTextView?.isVisible = it != null }

        // In RENAME the helper text is set to null.
        binding?.listFormField?.helperTextViewText = (
            when (viewModel.createNewListMode) {
                CreateNewListMode.ADD,
                CreateNewListMode.ADD_CUSTOMER_TO_LIST,
                CreateNewListMode.REMOVE_CUSTOMER_FROM_LIST -> R.string.lists_are_helpful_info
                else -> null
            }?.let { getString(it) }
        )
        binding?.listFormField?.titleTextViewText = (
            getString(
                when (viewModel.createNewListMode) {
                    CreateNewListMode.ADD,
                    CreateNewListMode.ADD_CUSTOMER_TO_LIST,
                    CreateNewListMode.REMOVE_CUSTOMER_FROM_LIST -> R.string.create_list_sub_title
                    CreateNewListMode.RENAME -> R.string.list_name
                }
            )
        )
        // ADD shows create_list, both customer modes show create_list_add, and RENAME shows save.
        binding?.saveButton?.setButtonTextViewText(
            getString(
                when (viewModel.createNewListMode) {
                    CreateNewListMode.ADD -> R.string.create_list
                    CreateNewListMode.ADD_CUSTOMER_TO_LIST,
                    CreateNewListMode.REMOVE_CUSTOMER_FROM_LIST -> R.string.create_list_add
                    CreateNewListMode.RENAME -> R.string.save
                }
            )
        )
        // Save only asks the view model; navigation happens later, when mutableResult emits.
        binding?.saveButton?.setOnClickListener {
            viewModel.createList()
        }
        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        viewModel.canSubmit.observe(viewLifecycleOwner) {
            binding?.saveButton?.isEnabled = it
        }
        viewModel.error.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.listFormField?.showError(it)
            } else {
                binding?.listFormField?.clearError()
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { isSaving ->
            if (isSaving) {
                binding?.saveButton?.showLoadingWithText()
            } else {
                binding?.saveButton?.hideLoading()
            }
        }
        // Each emitted result navigates, and the current mode is passed along with it.
        viewModel.mutableResult.observe(viewLifecycleOwner) { res ->
            listSaver.showListRename(findNavController(), res, viewModel.createNewListMode)
        }
        viewModel.mutableException.observe(viewLifecycleOwner) { ex ->
            ex.run {
                errorHandler.showErrorDialog(
                    this@CreateNewListDialog.findNavController(),
                    this,
                    ErrorDialogFactory.fromThrowable(this, null)
                )
            }
        }
        // The existing name, if any, is filled in before the text listener is attached. That keeps
        // this prefill from being sent back through setListName.
        viewModel.list?.name?.let {
            binding?.listFormField?.setText(it)
        }
        binding?.listFormField?.addTextChangedListener {
            viewModel.setListName(it?.toString())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
