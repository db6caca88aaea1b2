/*
 * Reads a valid-invite result as two required strings taken from the first two response fields in
 * order; either being null throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NamedItemMapper : (ResponseReader) -> ValidateInviteUserQuery.ValidInvite {
   override fun invoke(reader: ResponseReader): ValidateInviteUserQuery.ValidInvite {
      val RESPONSE_FIELDS = ValidateInviteUserQuery.ValidInvite.RESPONSE_FIELDS
      return ValidateInviteUserQuery.ValidInvite(
         reader.readString(RESPONSE_FIELDS[0])!!,
         reader.readString(RESPONSE_FIELDS[1])!!)
   }
}
