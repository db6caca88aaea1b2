/*
 * Wraps a labelled text input, with a helper line and an error line, in one compound view. The
 * constructor inflates the layout, and setUp reads the FormField XML attributes to choose the
 * single-line or the multi-line input as activeEditText. It hides the other input and applies the
 * phone, non-editable and single-line flags. Every public method then acts on activeEditText,
 * which init sets before any call can reach it. showError and clearError swap the error line for
 * the helper line and change the input's background, and focusing the input clears a shown error.
 */
package com.raltafen.chalkboard.ui.custom

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji.widget.EmojiAppCompatEditText
import app.ui.binding2.EditFieldsBinding
import com.raltafen.chalkboard.R
import androidx.appcompat.content.res.AppCompatResources

class FormField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
  private lateinit var binding: EditFieldsBinding
  /**
   * Input type that setEnabled(true) restores; it stays TYPE_CLASS_TEXT when no attributes are
   * given.
   */
  private var inputType = EditorInfo.TYPE_CLASS_TEXT
  /**
   * True when no helper line should come back after an error clears, either because the attribute
   * was absent or hideHelperText ran.
   */
  private var hasNoHelperText = false
  private var helperTextEnabled = true
  /**
   * The single-line or the multi-line input, whichever setUp chose; every accessor and listener
   * method delegates to it.
   */
  private lateinit var activeEditText: EmojiAppCompatEditText


  /**
   * Adapts a lambda to TextWatcher, forwarding only afterTextChanged and ignoring the other two
   * callbacks.
   */
  class CallbackTextWatcher(val callback: (Editable?) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      callback(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
  }

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.view_form_field_layout, this, false)
    addView(view)
    setUp(context, attrs, view)
  }

  private fun setUp(context: Context, attrs: AttributeSet?, view: View) {
    val editText = view.findViewById<EmojiAppCompatEditText>(R.id.editText) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.editText)}")
    val editTextMulti = view.findViewById<EmojiAppCompatEditText>(R.id.editTextMulti) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.editTextMulti)}")
    val errorTextView: TextView = view.findViewById(R.id.errorTextView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.errorTextView)}")
    val helperTextView: TextView = view.findViewById(R.id.helperTextView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.helperTextView)}")
    val titleTextView: TextView = view.findViewById(R.id.titleTextView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleTextView)}")

    binding = EditFieldsBinding(view as LinearLayout, editText, editTextMulti, errorTextView, helperTextView, titleTextView)

    // With null attrs there is no TypedArray. apply returns its non-null receiver, so the run
    // branch below executes only in that case and defaults to the single-line input.
    val typedArray = attrs?.let {
      context.obtainStyledAttributes(it, R.styleable.FormField)
    }
    // Attribute indices: 0 title, 1 helper text, 2 helper text flag, 3 editable, 4 single line, 5 multi-line, 6 phone input
    typedArray?.apply {
      if (hasValue(0)) {
        val errorText = getString(0)
        binding.errorText.text = errorText
      }

      if (hasValue(1)) {
        val helperText = getString(1)
        binding.secondLabel.text = helperText
        hasNoHelperText = false
      } else {
        binding.secondLabel.visibility = View.GONE
        hasNoHelperText = true
      }

      if (getBoolean(6, false)) {
        binding.firstInput.inputType = InputType.TYPE_CLASS_PHONE
      }


      // The hidden input is also disabled, so only the visible one takes focus or input.
      if (getBoolean(5, false)) {
        binding.firstInput.visibility = GONE
        binding.firstInput.isEnabled=false
        binding.secondInput.visibility = VISIBLE
        activeEditText = binding.secondInput
      } else {
        binding.firstInput.visibility = VISIBLE
        binding.secondInput.visibility = GONE
        binding.secondInput.isEnabled=false
        activeEditText = binding.firstInput
      }

      // A non-editable field gets TYPE_NULL, is dimmed to half alpha and is disabled, and taps on
      // it are forwarded to this FormField's own click handling.
      if (!getBoolean(3, true)) {
        activeEditText.inputType = InputType.TYPE_NULL
        activeEditText.apply {
          isFocusable = false
          setOnClickListener {
            this@FormField.performClick()
          }
          alpha = 0.5f
          isEnabled = false
        }
      }

      // The single-line flag also makes the input read-only: no key listener, no focus, and long
      // text ends in an ellipsis.
      if(getBoolean(4, false)){
        activeEditText.apply {
          isEnabled = false
          keyListener = null
          ellipsize = TextUtils.TruncateAt.END
          setSingleLine()
          isFocusable = false
        }
      }


      binding.firstLabel.visibility = View.GONE
      // Captured after the flags above, so the value reflects them. With the phone flag it is
      // TYPE_CLASS_PHONE, and with editable set to false it is TYPE_NULL, which setEnabled(true)
      // then restores.
      inputType = activeEditText.inputType

      helperTextEnabled = getBoolean(2, true)
      // Releases the TypedArray once every attribute has been read.
      recycle()
    } ?: kotlin.run {
      activeEditText = binding.firstInput
    }

    // Only gaining focus clears the error; losing focus leaves it shown.
    activeEditText.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        clearError()
      }
    }
  }

  fun setEditorActionListener(listener: TextView.OnEditorActionListener) {
    activeEditText.setOnEditorActionListener(listener)
  }

  /**
   * Each call registers another watcher; earlier ones stay attached.
   */
  fun addTextChangedListener(callback: (Editable?) -> Unit) {
    activeEditText.addTextChangedListener(CallbackTextWatcher(callback))
  }

  fun addTextChangedListener(watcher: android.text.TextWatcher) {
    activeEditText.addTextChangedListener(watcher)
  }

  /**
   * Shows the helper line again only if there is one. The background is reset only when the error
   * line was visible, so calling this without a shown error leaves the background as it is.
   */
  fun clearError() {
    if (!hasNoHelperText) {
      binding.secondLabel.visibility = View.VISIBLE
    }
    if (binding.firstLabel.visibility != View.GONE) {
      binding.firstLabel.visibility = View.GONE
      activeEditText.background = AppCompatResources.getDrawable(context, R.drawable.edit_text)
    }
  }

  /** Makes the field typable and drops a shown mismatch error as soon as the text changes; submit checks the match again. */
  fun enableAndCheckMatch() {
    isEnabled = true
    addTextChangedListener { clearError() }
  }

  /** Locks the field while the submitted value is worked on. */
  fun onSubmit() {
    isEnabled = false
  }

  fun focusEditText() {
    activeEditText.requestFocus()
  }

  fun getText(): Editable? {
    return activeEditText.text
  }

  fun hideHelperText() {
    binding.secondLabel.visibility = View.GONE
    hasNoHelperText = true
  }

  /**
   * Reports the active input's enabled flag rather than this layout's.
   */
  override fun isEnabled(): Boolean {
    return activeEditText.isEnabled
  }

  /**
   * Delegating lets focus requests on the form field land on the input itself.
   */
  override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
    return activeEditText.requestFocus(direction, previouslyFocusedRect)
  }

  /**
   * Toggles typing by switching between the saved input type and TYPE_NULL and by changing
   * focusability; the input's own enabled flag is left unchanged.
   */
  override fun setEnabled(enabled: Boolean) {
    if (enabled) {
      activeEditText.inputType = inputType
      activeEditText.isFocusable = true
    } else {
      activeEditText.inputType = InputType.TYPE_NULL
      activeEditText.isFocusable = false
    }
  }

  fun setText(text: Editable?) {
    activeEditText.text = text
  }

  fun setText(text: String) {
    activeEditText.setText(text)
  }

  /**
   * Hides the helper line while the error shows; clearError reverses all three changes.
   */
  fun showError(text: String) {
    binding.firstLabel.visibility = View.VISIBLE
    binding.firstLabel.text = text
    binding.secondLabel.visibility = View.GONE
    activeEditText.background = AppCompatResources.getDrawable(context, R.drawable.edit_text_error)
  }

  /**
   * The getter's cast requires the shown text to be a plain String.
   */
  var titleTextViewText: String?
    get() = binding.errorText.text as String?
    set(value) {
      binding.errorText.text = value
    }

  var helperTextViewText: String?
    get() = binding.secondLabel.text as String?
    set(value) {
      binding.secondLabel.text = value
    }
}
