/*
 * Mutable, nullable title and message, Serializable so it can go in a Bundle.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import androidx.lifecycle.ViewModel
import java.io.Serializable

class SuccessDialogViewModel : ViewModel(), Serializable {
    var title: String? = null
    var message: String? = null
}
