/*
 * Builds a DeleteAccountMutation.DeleteAccount from a response reader: the typename and status
 * strings are both required, so a null in either throws through !!, and the status is matched
 * against each constant's rawValue.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.AccountDeletionStatus

internal val AccountDeletionStatusMapper: (ResponseReader) -> DeleteAccountMutation.DeleteAccount =
  { reader ->
    val fields = DeleteAccountMutation.DeleteAccount.FIELDS
    val typename = reader.readString(fields[0])!!
    val rawStatus = reader.readString(fields[1])!!
    // Raw values without a matching constant map to UNKNOWN__
    val status = AccountDeletionStatus.values().firstOrNull { it.rawValue == rawStatus }
      ?: AccountDeletionStatus.UNKNOWN__
    DeleteAccountMutation.DeleteAccount(typename, status)
  }
