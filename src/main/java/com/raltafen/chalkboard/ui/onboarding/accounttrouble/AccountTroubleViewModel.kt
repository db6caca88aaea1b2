/*
 * Carries the account trouble callback to the fragment through its arguments.
 */
package com.raltafen.chalkboard.ui.onboarding.accounttrouble

import androidx.lifecycle.ViewModel
import navigation.AccountTroubleNavigator
import java.io.Serializable

/**
 * View model for account trouble help
 */
class AccountTroubleViewModel(callback: AccountTroubleNavigator.AccountTroubleCallback) : ViewModel(), Serializable {
    /**
     * Java deserialization leaves this transient field null despite its non-null type.
     */
    @Transient
    val callback: AccountTroubleViewModelCallBack = callback
}
