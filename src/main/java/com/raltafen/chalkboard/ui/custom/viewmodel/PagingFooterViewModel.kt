package com.raltafen.chalkboard.ui.custom.viewmodel

import androidx.lifecycle.j0_2

/**
 * Display state of a paged list's footer, plus a retry action.
 */
interface PagingFooterViewModel {

    val state: j0_2<State>

    fun retry()

    enum class State {
        LOADING,
        TRY_AGAIN,
        HIDDEN
    }
}
