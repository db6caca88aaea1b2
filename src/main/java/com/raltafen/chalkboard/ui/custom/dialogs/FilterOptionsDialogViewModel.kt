/*
 * Declares an empty view model that is also serializable.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import androidx.lifecycle.ViewModel
import java.io.Serializable

class FilterOptionsDialogViewModel : ViewModel(), Serializable
