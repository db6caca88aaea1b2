/*
 * Casts the held receiver to AddPhoneNumberUsersFragment and hands each list to updateData.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

class UpdateDataReference(private val receiver: Any) : (List<Any?>) -> Unit {
  override fun invoke(p1: List<Any?>) {
    (receiver as AddPhoneNumberUsersFragment).updateData(p1)
  }
}
