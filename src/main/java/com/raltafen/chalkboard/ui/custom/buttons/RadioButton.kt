/*
 * Turns an inflated inner button into a radio option: the inner button carries the title and a
 * start-side icon that switches between a selected and an unselected drawable as the view's
 * selected state changes. Clicks on the inner button go to the listener stored by
 * setOnClickListener, with this view as the source. Clicking does not change the selection;
 * callers change it through setSelected.
 */
package com.raltafen.chalkboard.ui.custom.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltafen.chalkboard.R
import app.ui.binding2.SingleButtonBinding

class RadioButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * Kept here instead of being registered on the view, because the inner button receives the
     * touches.
     */
    private var clickListener: OnClickListener? = null
    private val binding: SingleButtonBinding
    private var selectedDrawable: Drawable? = null
    private var unselectedDrawable: Drawable? = null

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.view_radio_button_layout, this, false)
        addView(rootView)
        binding = SingleButtonBinding.bind(rootView)

        if(attrs != null) {
            // Index 0 gives the title, and indices 1 and 2 give the selected and unselected icons.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButton)
            if(typedArray.hasValue(0)) {
                val text = typedArray.getString(0)
                binding.actionButton.text = text
            }

            if(typedArray.hasValue(1)) {
                selectedDrawable = typedArray.getDrawable(1)
            }

            if(typedArray.hasValue(2)) {
                unselectedDrawable = typedArray.getDrawable(2)
            }

            typedArray.recycle()
        }
        
        // The app's radio drawables are used when the attributes are absent or give no icon.
        if(selectedDrawable == null) {
            selectedDrawable = context.getDrawable(R.drawable.radio_selected)
        }

        if(unselectedDrawable == null) {
            unselectedDrawable = context.getDrawable(R.drawable.radio_unselected)
        }

        // Clicks on the inner button are reported to the listener set on this view.
        binding.actionButton.setOnClickListener {
            clickListener?.onClick(this)
        }

        // Shows the icon for the state present at construction, the same way setSelected does
        // later.
        if (isSelected) {
            binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(selectedDrawable, null, null, null)
        } else {
            binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(unselectedDrawable, null, null, null)
        }
    }

    fun setTitle(title: String) {
        binding.actionButton.text = title
    }

    /**
     * The listener is only stored and never handed to super, so this view has no click listener of
     * its own and clicks arrive only through the inner button.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (isSelected) {
            binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(selectedDrawable, null, null, null)
        } else {
            binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(unselectedDrawable, null, null, null)
        }
    }

    fun getTitle(): String {
        return binding.actionButton.text.toString()
    }

    companion object {
        /**
         * Passed as defStyleAttr; 0 means no default style attribute is looked up.
         */
        const val DEFAULT_STYLE = 0
    }
}
