/*
 * A serializable callback, so it can be stored in fragment arguments and receive the imported
 * contact.
 */
package com.raltafen.chalkboard.ui.main.evvato

import com.raltafen.chalkboard.models.ImportedContact
import java.io.Serializable

interface ContactSelectedCallback : Serializable {
    fun onContactSelected(contact: ImportedContact)
}
