/*
 * Extends SwitchCompat so that a checked-change listener hears only changes that happen while the
 * switch is pressed, which leaves out changes made through setChecked in code.
 */
package com.raltafen.chalkboard.ui.custom.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class SensibleSwitch(
    context: Context,
    attributes: AttributeSet?
) : SwitchCompat(context, attributes) {
    // Only forwards changes made by the user.
    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // The caller's listener is wrapped rather than installed; a null listener still installs
        // the wrapper, which then forwards nothing.
        super.setOnCheckedChangeListener(object: OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
                if(isPressed) {
                    listener?.onCheckedChanged(compoundButton, checked)
                }
            }
        })
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
