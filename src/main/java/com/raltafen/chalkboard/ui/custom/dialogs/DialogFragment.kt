/*
 * Renders one centred, non-cancelable dialog from a Dialog model read from the "dialog" argument.
 * onViewBound picks a variant and drives the five setters, which write straight into the bound
 * views. The setter names cross over: setMessage fills the header view and setTitle fills the
 * message view. Both error variants colour the header red with a warning icon and force an "okay"
 * primary button. Complex clears every field.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.ui.multiselect.BindingDialogFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogBinding
import com.raltafen.chalkboard.routing.Dialog

class DialogFragment :
    BindingDialogFragment<DialogBinding>() {

    companion object {
        const val NONE = 0
    }

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogBinding = DialogBinding::inflate

    override fun onViewBound() {
        val model: Dialog = arguments?.getSerializable("dialog") as Dialog

        if (binding != null) {

            // If binding is null, the model is still read but no view is filled. The dialog is
            // still made non-cancelable below.
            when (model) {
                is Dialog.SimpleMessage -> {
                    setIcon(null)
                    setMessage(false, R.color.carbon, model.header)
                    setTitle(model.message)
                    setPrimaryButton(model.mainChoiceLabel, model.onSelectMainChoice)
                    setSecondaryButton(model.alternativeChoiceLabel, model.onSelectAlternativeChoice)
                }
                is Dialog.Complex -> {
                    // Complex sets no content, leaving an empty header and message, a default
                    // "okay" primary button and a hidden secondary button.
                    setIcon(null)
                    setMessage(false, R.color.carbon, null)
                    setTitle(null)
                    setPrimaryButton(null, null)
                    setSecondaryButton(null, null)
                }
                is Dialog.Error -> {
                    setIcon(null)
                    setMessage(true, R.color.red, model.header)
                    setTitle(model.message)
                    setPrimaryButton(getString(R.string.okay), model.onDismiss)
                    setSecondaryButton(model.alternativeChoiceLabel, model.onSelectAlternativeChoice)
                }
                is Dialog.ErrorComplex -> {
                    setIcon(null)
                    setMessage(true, R.color.red, model.header)
                    setTitle(model.message)
                    setPrimaryButton(getString(R.string.okay), model.onDismiss)
                    setSecondaryButton(model.alternativeChoiceLabel, model.onSelectAlternativeChoice)
                }
            }
        }
        // Back presses and outside touches are disabled, so the dialog closes only through its
        // buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Shown only when both the label and the callback are non-null. The click does not dismiss the
     * dialog, so the callback must close it if needed.
     */
    fun setSecondaryButton(
        secondaryChoiceLabel: String?,
        callback: (() -> Unit)?
    ) {
        binding?.btnOtherOption?.apply {
            visibility = if (secondaryChoiceLabel != null && callback != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setButtonTextViewText(secondaryChoiceLabel ?: "")

            setOnClickListener { callback?.invoke() }
        }
    }

    /**
     * color is a colour resource id resolved through the view's context. showIcon adds a
     * start-side exclamation drawable, and 0 removes any drawable.
     */
    fun setMessage(
        showIcon: Boolean,
        color: Int,
        messageHeader: String?
    ) {

        binding?.txtHeader?.let {
            it.text = messageHeader
            it.setTextColor(it.context.getColor(color))
            it.setCompoundDrawablesWithIntrinsicBounds(
                if (showIcon) {
                    R.drawable.ic_exclamation_circle_regular
                } else {
                    0
                }, 0, 0,
                0
            )
        }
    }

    /**
     * A null icon hides the image view. When the fragment has no context, the view is left
     * unchanged.
     */
    fun setIcon(icon: Int?) {

        context?.let { context ->
            binding?.image?.let {
                it.visibility = if (icon != null) View.VISIBLE else View.GONE
                icon?.also { integer ->
                    it.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            integer
                        )
                    )
                }
            }
        }
    }

    /**
     * The primary button is never hidden. A null label falls back to "okay", and a click always
     * dismisses before invoking the optional callback.
     */
    fun setPrimaryButton(
        primaryChoiceLabel: String?,
        callback: (() -> Unit)?
    ) {
        binding?.btnCLose?.apply {
            setButtonTextViewText(primaryChoiceLabel ?: getString(
                R.string.okay
            ))
            //todo just close?
            setOnClickListener {
                dismiss()
                callback?.invoke()
            }
        }
    }

    fun setTitle(message: String?) {

        binding?.txtMessage?.text = message
    }
}
