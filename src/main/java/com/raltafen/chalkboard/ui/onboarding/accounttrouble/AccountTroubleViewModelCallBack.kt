package com.raltafen.chalkboard.ui.onboarding.accounttrouble

import java.io.Serializable

/**
 * Callback given back to the view model for account trouble response
 *
 */
interface AccountTroubleViewModelCallBack : Serializable {
    /**
     * Called when try again is tapped, just before the dialog closes.
     */
    fun onDismiss()
}
