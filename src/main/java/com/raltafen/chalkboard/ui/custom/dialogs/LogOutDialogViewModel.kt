/*
 * Lists what the logout dialog needs from its model: prompt text, loading state, a one-shot close
 * event and the logout action.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import androidx.lifecycle.LiveData
import app.voip.SingleLiveEvent
import java.io.Serializable

interface LogOutDialogViewModel: Serializable {
    val messageResId: Int
    val loading: LiveData<Boolean>
    val logoutEvent : SingleLiveEvent<Unit>
    fun logoutUserWithCall()

    interface Callback {
        fun onConfirm()
    }
}
