/*
 * Phone-number input made of a country flag label, a code label, a text field and an error label.
 * XML attributes can set the title and the blur behaviour. A focus listener swaps the field's
 * background between selected and unselected states and hides the keyboard on blur. The error
 * methods show or hide the message and apply an error background. Text reads and writes all go
 * through activeEditText.
 */
package com.raltafen.chalkboard.ui.custom

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.view.inputmethod.InputMethodManager
import com.raltafen.chalkboard.R
import androidx.appcompat.content.res.AppCompatResources
import databinding.PhoneNumberAreaCodeFieldBinding

class PhoneNumberAreaCodeField(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {

    private val binding: PhoneNumberAreaCodeFieldBinding
    /**
     * Assigned on both construction paths before the focus listener is attached; an earlier access
     * would throw.
     */
    lateinit var activeEditText: EditText
    private var validateOnBlur: Boolean = true

    /**
     * Returns the live Editable, so changes to it edit the field directly.
     */
    val text: Editable
        get() = activeEditText.text

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val root: View = inflater.inflate(R.layout.phone_number_area_code_field, this, false)
        addView(root)
        binding = PhoneNumberAreaCodeFieldBinding.bind(root)


        attrs?.apply {
            context.obtainStyledAttributes(this, R.styleable.PhoneNumberAreaCodeField).apply {
                if (hasValue(0)) {
                    binding.titleTextView.text = getString(0)
                }

                activeEditText = binding.mainEditTextInput

                binding.errorTextView.visibility = View.GONE

                // result is not used
                activeEditText.inputType

                // whether to validate on blur
                validateOnBlur = getBoolean(2, true)
                recycle()
            }
        }


        // Covers construction from code, where the attribute block above never runs.
        if (attrs == null) {
            activeEditText = binding.mainEditTextInput
        }

        // On blur with validateOnBlur false, nothing changes, so the selected background stays.
        activeEditText.setOnFocusChangeListener { _, focused ->

            if (!focused && validateOnBlur) {
                // Leaving the field closes the keyboard.
                context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
                // This overwrites the error background from showError, while the error text stays
                // visible.
                binding.inputLayout.background = AppCompatResources.getDrawable(context, R.drawable.edit_text_unselected)
            }
            else if (focused) {
                binding.inputLayout.background = AppCompatResources.getDrawable(context, R.drawable.edit_text_selected)
            }

        }
    }



    /**
     * Only the label is hidden; the background is left as it is until the next focus change.
     */
    fun hideError() {
        if (binding.errorTextView.visibility != View.GONE) {
            binding.errorTextView.visibility = View.GONE
        }
    }

    fun showError(text: String?) {

        binding.apply {

            errorTextView.visibility = View.VISIBLE
            // A null text leaves the label visible but empty.
            errorTextView.text = text
            inputLayout.background = AppCompatResources.getDrawable(context, R.drawable.edit_text_error)
        }

    }

    fun setCountryCode(value: String) {
        binding.mainCountryCodeLabel.text = value
    }

    fun setCountryFlag(value: String) {
        binding.mainCountryFlagLabel.text = value
    }

    fun setText(editable: Editable?) {
        activeEditText.setText(editable)
    }

    fun setText(text: String) {
        activeEditText.setText(text)
    }

}
