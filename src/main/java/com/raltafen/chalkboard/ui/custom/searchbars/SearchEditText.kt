/*
 * Edit text styled for search, with a text input type, a fixed 44dp height, a 10-em width and a
 * search icon tinted through setCompoundDrawableTinted. showError switches between an error look
 * (error background, light red icon) and a normal look (plain background, carbon icon). Focus
 * changes are ignored while an error is shown, so the error background stays until showError is
 * cleared.
 */
package com.raltafen.chalkboard.ui.custom.searchbars

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import phonebook.helpers.setCompoundDrawableTinted

@SuppressLint("ClickableViewAccessibility")
class SearchEditText(
    context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs, NONE) {
    var showError: Boolean = false
        set(value) {
            field = value
            // Clearing the error applies the plain background even if the field has focus; the
            // active background returns only on the next focus change.
            if(field)  {
                background = ContextCompat.getDrawable(context, R.drawable.edit_text_error)
                iconColor = R.color.lightRed
                accentColor = R.color.lightRed
                setCompoundDrawableTinted(R.drawable.ic_search, R.color.lightRed)
            }
            else {
                background = ContextCompat.getDrawable(context, R.drawable.edit_text)
                iconColor = R.color.carbon
                accentColor = R.color.lightBlue
                setCompoundDrawableTinted(R.drawable.ic_search, R.color.carbon)
            }
        }
    /**
     * Holds a color resource id, not a resolved color; init tints the icon with its starting
     * value, carbon.
     */
    private var iconColor: Int = R.color.carbon
    private var accentColor: Int = R.color.lightBlue

    init {
        inputType =  InputType.TYPE_CLASS_TEXT
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = 10.dpToPx
        isFocusableInTouchMode = true
        // setHeight fixes the height exactly, in pixels.
        height = 44.dpToPx
        // Sets the width to exactly 10 ems of the current text size.
        setEms(10)
        // Matches the unfocused, error-free background that the focus listener and showError false
        // also apply.
        setBackgroundResource(R.drawable.edit_text)
        setTextAppearance(R.style.BodyTextStyle)
        setHintTextColor(ContextCompat.getColor(context, R.color.stone))
        setTextColor(ContextCompat.getColor(context, R.color.carbon))
        setCompoundDrawableTinted(R.drawable.ic_search, iconColor)
        // While no error is shown, focus swaps only the background between active and plain; the icon tint is untouched.
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(showError) return@OnFocusChangeListener
            if(hasFocus)  {
                background = ContextCompat.getDrawable(context, R.drawable.edit_text_active)
            } else {
                background = ContextCompat.getDrawable(context, R.drawable.edit_text)
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
