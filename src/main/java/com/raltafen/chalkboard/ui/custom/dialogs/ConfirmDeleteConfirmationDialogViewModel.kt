/*
 * ViewModel holding a fixed delete-chat warning string resource and an optional confirm listener;
 * both the class and the listener interface are Serializable.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import androidx.lifecycle.ViewModel
import com.raltafen.chalkboard.R
import java.io.Serializable

class ConfirmDeleteConfirmationDialogViewModel : ViewModel(), Serializable {
    val messageResId = R.string.this_action_can_t_be_undone_are_you_sure_you_want_to_delete_this_chat
    var listener: ConfirmListener? = null

    interface ConfirmListener: Serializable {
        fun onConfirm()
    }
}
