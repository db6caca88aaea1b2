/*
 * Makes the fragment's email row visible, or does nothing while the binding is null.
 */
package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.view.View

class ShowFirstViewAction(private val fragment: CustomerEditFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.binding?.emailRow?.visibility = View.VISIBLE
    }
}
