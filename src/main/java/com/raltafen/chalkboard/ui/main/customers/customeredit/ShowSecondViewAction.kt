/*
 * Makes the fragment's phone row visible, or does nothing while the binding is null.
 */
package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.view.View

class ShowSecondViewAction(private val fragment: CustomerEditFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.binding?.phoneRow?.visibility = View.VISIBLE
    }

}
