/*
 * Wraps an inner search edit text and a trailing icon inflated from view_search_bar, and copies an
 * optional hint from XML attributes. Each text change swaps the icon, showing ic_search when the
 * text is empty and ic_x otherwise, then passes the text to onTextChanged. showError keeps no
 * state of its own and reads and writes the inner edit text's flag.
 */
package com.raltafen.chalkboard.ui.custom.searchbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.raltafen.chalkboard.R
import databinding.SearchBarBinding

class SearchBar(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: SearchBarBinding

    var onTextChanged: ((text: String) -> Unit)? = null

    var showError: Boolean
        set(value) {
            binding.searchEditText.showError = value
        }
        get() {
            return binding.searchEditText.showError
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, false)
        addView(view)
        binding = SearchBarBinding.bind(view)

        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.SearchBar).apply {
                // attribute 8 of R.styleable.SearchBar supplies the hint text
                if(hasValue(8)) {
                    binding.searchEditText.hint = getString(8) ?: ""
                }
                // The TypedArray must be recycled once its values have been read.
                recycle()
            }
        }
        binding.searchEditText.doAfterTextChanged {
            binding.imgClearEditText.setImageResource(
                if (it.isNullOrEmpty()) R.drawable.ic_search else R.drawable.ic_x
            )

            onTextChanged?.invoke(it.toString())
        }

        binding.imgClearEditText.setOnClickListener {
            // Setting null empties the text, which fires doAfterTextChanged above: the icon
            // returns to ic_search and onTextChanged receives an empty string.
            binding.searchEditText.text = null
        }
    }

    companion object {
        const val NONE = 0
    }
}
