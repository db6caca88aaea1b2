package app.graphql

import com.raltafen.chalkboard.type.AccountDeletionStatus

internal val AccountDeletionStatusMapper: (v8.j_2) -> AccountDeletionOperation.AccountDeletion =
  { reader ->
    val fields = AccountDeletionOperation.AccountDeletion.RESPONSE_FIELDS
    val typename = reader.c(fields[0])!!
    val rawStatus = reader.c(fields[1])!!
    // Raw values without a matching constant map to UNKNOWN__
    val status = AccountDeletionStatus.values().firstOrNull { it.rawValue == rawStatus }
      ?: AccountDeletionStatus.UNKNOWN__
    AccountDeletionOperation.AccountDeletion(typename, status)
  }
