package com.raltafen.chalkboard.models

import java.io.Serializable

/**
 * ImportedContact
 *
 * A contact chosen for import, with its display name, names and phone number.
 */
data class ImportedContact(
  val displayName: String,
  val givenName: String?,
  val familyName: String?,
  val phoneNumber: String?
) : Serializable
