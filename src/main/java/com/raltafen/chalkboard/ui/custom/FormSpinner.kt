/*
 * Wraps a spinner with a title line and a helper line in one compound view. The constructor
 * inflates the layout, checks that the required child views exist, and builds a binding. setUp
 * then applies the FormSpinner XML attributes for title, helper text, focusability, entries and
 * enabled state. activeSpinner is assigned before anything that touches it, and all selection,
 * adapter and enabled methods delegate to it. Entries come from XML or from setArray or
 * setSpinnerAdapter, and selectItem picks one by its text.
 */
package com.raltafen.chalkboard.ui.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.emoji.widget.EmojiAppCompatEditText
import app.ui.binding2.SpinnerFormBinding
import com.raltafen.chalkboard.R
import java.util.ArrayList

class FormSpinner(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
  /**
   * Holds the enabled attribute read in setUp; it is not updated by later setEnabled calls.
   */
  private var enabled = true
  private lateinit var binding: SpinnerFormBinding

  /**
   * Public and lateinit; it is assigned in setUp on both the attribute path and the no-attribute
   * path.
   */
  lateinit var activeSpinner: AppCompatSpinner


  init {
    val view = LayoutInflater.from(context).inflate(R.layout.view_form_spinner_layout, this, false)
    addView(view)
    setUp(context, attrs, view)
  }

  private fun setUp(context: Context, attrs: AttributeSet?, view: View) {
    // The result is discarded; the lookup only makes inflation fail fast when this child view is
    // missing.
    view.findViewById<EmojiAppCompatEditText>(R.id.editTextMulti) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.editTextMulti)}")
    val errorTextView: TextView = view.findViewById(R.id.errorTextView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.errorTextView)}")
    val helperTextView: TextView = view.findViewById(R.id.helperTextView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.helperTextView)}")
    val spinnerTextView: AppCompatSpinner= view.findViewById(R.id.spinner) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.spinner)}")
    val titleTextView: TextView = view.findViewById(R.id.titleTextView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleTextView)}")

    binding = SpinnerFormBinding(view as LinearLayout, errorTextView, helperTextView,spinnerTextView, titleTextView)

    // As in FormField, the run branch below executes only when attrs is null, because apply
    // returns its non-null receiver.
    val typedArray = attrs?.let {
      context.obtainStyledAttributes(it, R.styleable.FormSpinner)
    }
    // Attribute indices: 0 helper text, 1 enabled, 2 focusable, 3 entries, 4 title
    typedArray?.apply {
      if (hasValue(4)) {
        val errorText = getString(4)
        binding.hintText.text = errorText
      }

      if (hasValue(0)) {
        val helperText = getString(0)
        binding.valueText.text = helperText
      } else {
        binding.valueText.visibility = View.GONE
      }
      binding.spinner.visibility = VISIBLE
      // Assigned before the adapter and enabled steps below, which both go through activeSpinner.
      activeSpinner = binding.spinner

      if (!getBoolean(2, true)) {
        binding.spinner.apply {
          isFocusable = false
          setOnClickListener {
            this@FormSpinner.performClick()
          }

        }
      }
      if (hasValue(3)) {
        // Each entry becomes one item rendered with the item_spinner_form layout.
        val choices = getTextArray(3)
        val spinnerAdapter = ArrayAdapter(context, R.layout.item_spinner_form, choices)
        activeSpinner.adapter = spinnerAdapter
      }

      binding.rootLayout.visibility = View.GONE

      enabled = getBoolean(1, true)
      // Calls this class's override, so the spinner loses both its enabled state and its
      // focusability.
      if (!enabled) this@FormSpinner.setEnabled(false)


      // Releases the TypedArray once every attribute has been read.
      recycle()
    } ?: kotlin.run {
      activeSpinner = binding.spinner
    }

    activeSpinner.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
      if (hasFocus) {

      }
    }
  }

/**
 * Compares each item's toString with myString, ignoring case, and selects the first match: "apple"
 * selects an item "Apple". If nothing matches, the current selection is kept.
 */
fun selectItem(myString: String) {
  for (i in 0 until activeSpinner.count) {
    if (activeSpinner.getItemAtPosition(i).toString().equals(myString, ignoreCase = true)) {
      activeSpinner.setSelection(i)
      break
    }
  }
}
  /**
   * Follows Android's AdapterView convention of returning INVALID_POSITION (-1) when nothing is
   * selected.
   */
  val selectedItemPosition: Int
    get() = activeSpinner.selectedItemPosition

  override fun isEnabled(): Boolean {
    return activeSpinner.isEnabled
  }
  fun setSelectedItemPosition(value: Int) {
  }

  /**
   * The cast requires the current adapter to be an ArrayAdapter, as setUp and setArray install.
   */
  val spinnerAdapter: ArrayAdapter<*>
    get() = activeSpinner.adapter as ArrayAdapter<*>

  val spinnerValue: String
    get() = activeSpinner.selectedItem.toString()

  override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
    return activeSpinner.requestFocus(direction, previouslyFocusedRect)
  }

  /**
   * Replaces the whole adapter, so the previous selection is lost.
   */
  fun setArray(choices: ArrayList<String>) {
    val spinnerAdapter = ArrayAdapter<String>(context, R.layout.item_spinner_form, choices)
    activeSpinner.adapter = spinnerAdapter
  }

  override fun setEnabled(enabled: Boolean) {
    if (enabled) {
      activeSpinner.isEnabled = true
      activeSpinner.isFocusable = true
    } else {
      activeSpinner.isEnabled = false
      activeSpinner.isFocusable = false
    }
  }


  fun setSpinnerAdapter(value: ArrayAdapter<*>) {
    activeSpinner.adapter = value
  }

  fun setSpinnerValue(value: String) {
  }

  /**
   * The getter's cast requires the shown text to be a plain String.
   */
  var titleTextViewText: String?
    get() = binding.hintText.text as String?
    set(value) {
      binding.hintText.text = value
    }

  var helperTextViewText: String?
    get() = binding.valueText.text as String?
    set(value) {
      binding.valueText.text = value
    }

}
