/*
 * Callback contract for reporting whether a customer deletion succeeded or failed.
 */
package com.raltafen.chalkboard.ui.main.customers.customerdelete

import java.io.Serializable

interface CustomerDeleteViewModelCallback : Serializable {
    fun onSuccess()
    fun onFailure(exception: Exception)
}
