/*
 * Shows a bottom sheet form for creating a new message template or editing the one passed in the
 * navigation arguments. When the view is bound, it gets the view model, copies the arguments into
 * it and prefills the fields in edit mode. It then wires text listeners, six LiveData observers
 * and three button listeners to handler classes that receive the binding or this dialog.
 * sendTemplate forwards the field texts to the view model as an edit or a create call, and
 * navigateBackTemplatesScreen pops the dialog off the navigation stack.
 */
package com.raltafen.chalkboard.ui.main.template.createtemplate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.NavHostFragment

import app.ui.multiselect.BindingBottomSheet

import app.forms.ViewClickDispatcher

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogCreateMessageTemplateBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import app.profile.ProfileClickDispatcher

import app.settings.SettingsClickListener

import app.templates.CreateTemplateDialogArgs
import app.templates.MessageFieldTextChangedHandler
import app.templates.MessageValidationResultHandler
import app.templates.NameFieldTextChangedHandler
import app.templates.NameValidationResultHandler
import app.templates.TemplateActionResultHandler
import app.templates.TemplateNameExistsErrorHandler
import app.templates.TemplateSaveErrorHandler
import app.templates.UnsavedChangesDialogHandler

class CreateTemplateDialog : BindingBottomSheet<DialogCreateMessageTemplateBinding>() {

    /**
     * Read lazily from the fragment arguments on first access, and navArgs throws if the fragment
     * has no arguments.
     */
    val args by navArgs<CreateTemplateDialogArgs>()
    /**
     * Set in onViewBound, so sendTemplate and the handlers must not run before that, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TemplateViewModel
    val router: DialogNavigator by inject()
    var isSubmitting = false
    // AppBottomSheet's own 'initialized' takes the JVM name setInitialized.
    @set:JvmName("setIsInitialized")
    var isInitialized = false

    /**
     * The base class calls this to inflate the layout, so it returns the generated inflate
     * function rather than a binding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCreateMessageTemplateBinding =
        DialogCreateMessageTemplateBinding::inflate

    override fun onViewBound() {
        viewModel = getViewModel()
        // Both arguments go into the view model before any observer is attached, and
        // selectedTemplate stays null in create mode.
        viewModel.searchTerm = args.phoneNumberId
        viewModel.selectedTemplate = args.messageTemplate

        // Inside apply and run the binding is the receiver, so the dialog itself is passed as
        // this@CreateTemplateDialog, and if binding is null these blocks are skipped.
        binding?.apply {
            val nameField = fieldTemplateName
            nameField.hideHelperText()

            val messageField = fieldTemplateContent
            messageField.hideHelperText()

            nameField.addTextChangedListener(NameFieldTextChangedHandler(this))
            messageField.addTextChangedListener(MessageFieldTextChangedHandler(this))

            // Editing an existing template: prefill the fields
            if (args.messageTemplate != null) {
                nameField.text = args.messageTemplate!!.name
                messageField.text = args.messageTemplate!!.content
                textView.setText(R.string.edit_template)
            } else {
                // A new template has nothing to delete, so the delete button is removed from the
                // layout.
                btnDelete.visibility = View.GONE
            }
        }

        binding?.run {
            // The observers use viewLifecycleOwner, so they are removed when the view is destroyed
            // rather than when the fragment is.
            viewModel.editedTemplate.observe(
                viewLifecycleOwner, Observer(TemplateActionResultHandler(this, this@CreateTemplateDialog))
            )

            viewModel.fetchError.observe(
                viewLifecycleOwner, Observer(TemplateSaveErrorHandler(this, this@CreateTemplateDialog))
            )

            viewModel.editValidation.observe(
                viewLifecycleOwner,
                Observer(NameValidationResultHandler(this, this@CreateTemplateDialog))
            )

            viewModel.createValidation.observe(
                viewLifecycleOwner,
                Observer(MessageValidationResultHandler(this, this@CreateTemplateDialog))
            )

            viewModel.unsavedChangesEvent.observe(
                viewLifecycleOwner,
                Observer(UnsavedChangesDialogHandler(this@CreateTemplateDialog))
            )

            viewModel.saveError.observe(
                viewLifecycleOwner,
                Observer(TemplateNameExistsErrorHandler(this@CreateTemplateDialog))
            )

        }

        binding?.apply {
            btnSave.setOnClickListener(ViewClickDispatcher(this, 13, this@CreateTemplateDialog))
            btnDelete.setOnClickListener(SettingsClickListener(5, this@CreateTemplateDialog))
            btnClose.setOnClickListener(ProfileClickDispatcher(6, this@CreateTemplateDialog))
        }

        dialog?.apply {
            // Back presses and taps outside do not dismiss the sheet, so it closes only through
            // the button handlers or navigation.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

    }

    /** Leaves the form, with a confirmation drawer still above it, for the screen that opened it. */
    fun navigateBackTemplatesScreen() {
        // With inclusive set to true, this removes the createNewTemplateDialog destination and
        // every entry above it, returning to the entry below.
        NavHostFragment.findNavController(this).popBackStack(R.id.createNewTemplateDialog, true)
    }

    companion object {

        // Updates the template passed in the arguments, or creates a new one
        fun sendTemplate(dialog: CreateTemplateDialog) {
            dialog.binding?.apply {
                val template = dialog.args.messageTemplate
                val message = fieldTemplateContent
                val name = fieldTemplateName

                // A template in the arguments means edit mode, and its id must be non-null or the
                // !! throws NullPointerException.
                if (template != null) {
                    dialog.viewModel.editTemplate(
                        template.id!!, name.text.toString(), message.text.toString()
                    )
                } else {
                    dialog.viewModel.createTemplate(name.text.toString(), message.text.toString())
                }
            }
        }
    }
}
