/*
 * Avatar view that shows one uppercased initial and recolours its badge whenever the initial is
 * assigned. phoneNumber is only stored, with no effect on the view.
 */
package com.raltafen.chalkboard.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.raltafen.chalkboard.R
import databinding.ViewInitialViewBinding
import phonebook.helpers.applyAvatarColor
import java.util.Locale

class InitialView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {
    private val binding: ViewInitialViewBinding

    var phoneNumber = "0"
    /**
     * The initializer sets the field directly without calling the setter. Until the first
     * assignment, the label shows layout text and no avatar colour is applied.
     */
    var initial: String = "T"
        set(value) {
            // Uppercased with the default locale, so "a" becomes "A". The result can depend on the
            // device's language settings.
            field = value.uppercase(Locale.getDefault())
            binding.initialContainer.text = field
            binding.initialContainer.applyAvatarColor()
        }


    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val root: View = inflater.inflate(R.layout.view_initial_view, this, false)
        addView(root)
        binding = ViewInitialViewBinding.bind(root)
    }
}
