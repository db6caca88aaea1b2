/*
 * Pairs a contact with mutable selection state and is serializable, so the dialog reads it from
 * its arguments.
 */
package com.raltafen.chalkboard.ui.main.evvato

import app.business.model.ContactModel
import java.io.Serializable

class ContactListItemModel(val contact: ContactModel) : Serializable {
    var isSelected = false
    var selectedNumber = ""
    var selectedIndex = -1
}
