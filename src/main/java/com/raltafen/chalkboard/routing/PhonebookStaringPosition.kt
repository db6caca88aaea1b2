/*
 * A serializable choice of starting the phonebook at its top or its bottom.
 */
package com.raltafen.chalkboard.routing

import java.io.Serializable

sealed class PhonebookStaringPosition : Serializable {
    object Top : PhonebookStaringPosition()
    object Bottom : PhonebookStaringPosition()
}
