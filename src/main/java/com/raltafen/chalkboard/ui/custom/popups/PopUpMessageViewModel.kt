/*
 * Defines the contract for pop-up view models: their actions, an optional secondary label, and
 * per-part bind hooks. It is Serializable so that instances can be stored in a Bundle.
 */
package com.raltafen.chalkboard.ui.custom.popups

import app.popup.PopUpAction
import java.io.Serializable

interface PopUpMessageViewModel: Serializable {
    fun getPrimaryAction(): PopUpAction
    fun getSecondaryButtonTextResId(): Int?
    fun getSecondaryAction(): PopUpAction
    fun onTitleBound()
    fun onMessageBound()
    fun onIconBound()
    fun onButtonBound()
    fun onContinueBound()
    fun onDismiss()


}
