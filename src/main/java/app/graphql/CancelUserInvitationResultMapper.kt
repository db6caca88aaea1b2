/*
 * Builds the cancel-invitation result from a response reader by reading the first two entries of
 * its field array as a string and an int; a null in either throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CancelUserInvitationResultMapper : (ResponseReader) -> CancelUserInvitationToBusinessMutation.CancelUserInvitationToBusinessData {
   override fun invoke(reader: ResponseReader): CancelUserInvitationToBusinessMutation.CancelUserInvitationToBusinessData {
      val RESPONSE_FIELDS = CancelUserInvitationToBusinessMutation.CancelUserInvitationToBusinessData.FIELDS
      return CancelUserInvitationToBusinessMutation.CancelUserInvitationToBusinessData(
         reader.readString(RESPONSE_FIELDS[0])!!,
         reader.readInt(RESPONSE_FIELDS[1])!!)
   }
}
