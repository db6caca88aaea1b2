/*
 * Footer contract: observable LiveData state with three display states, plus retry.
 */
package com.raltafen.chalkboard.ui.custom.viewmodel

import androidx.lifecycle.LiveData

interface PagingFooterViewModel {

    val state: LiveData<State>

    fun retry()

    enum class State {
        LOADING,
        TRY_AGAIN,
        HIDDEN
    }
}
