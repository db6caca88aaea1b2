/*
 * Shows a bottom sheet built from the list-full layout whose only action is a button that
 * dismisses it. The base sheet gets its view from a stateless inflater object that inflates and
 * binds the layout.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogListFullBinding

class ListSizeExceedErrorDialog : BindingBottomSheet<DialogListFullBinding>() {
    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, DialogListFullBinding> =
        Inflater

    override fun onViewBound() {
        binding?.btnGotIt?.setOnClickListener {
            dismiss()
        }
    }

    object Inflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogListFullBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attach: Boolean
        ): DialogListFullBinding {
            // The view is inflated unattached and added by hand only when attach is true, so root
            // must be non-null in that case.
            val view = inflater.inflate(R.layout.dialog_list_full, root, false)
            if (attach) root!!.addView(view)
            return DialogListFullBinding.bind(view)
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0

    }
}
