/*
 * Selects whether a call targets a known customer or a bare phone number.
 */
package com.raltafen.chalkboard.models

import java.io.Serializable

sealed class MakeCallMode : Serializable {
  data class CustomerMode(val customer: com.raltafen.chalkboard.models.Customer) : MakeCallMode()
  data class PhoneNumberMode(val phoneNumber: String) : MakeCallMode()
}
