/*
 * Reads a DeleteAccount payload. The status string, at field 1, is read before the typename at
 * field 0 and matched against each AccountDeletionStatus rawValue; an unmatched value falls back
 * to UNKNOWN__. Either null string throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.AccountDeletionStatus

object DeleteAccountReader : Function1<ResponseReader, DeleteAccountMutation.DeleteAccount> {
    override fun invoke(reader: ResponseReader): DeleteAccountMutation.DeleteAccount {
        val fields = DeleteAccountMutation.DeleteAccount.FIELDS
        val status = reader.readString(fields[1])!!
        return DeleteAccountMutation.DeleteAccount(
            reader.readString(fields[0])!!,
            AccountDeletionStatus.values().firstOrNull { it.rawValue == status } ?: AccountDeletionStatus.UNKNOWN__
        )
    }
}
