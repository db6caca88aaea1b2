/*
 * Maps the CanProvisionUser block of NewUserCanBeInvitedQuery. It turns two string fields into
 * enum values by comparing each string with every constant's rawValue.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ProvisionUserStatus
import com.raltafen.chalkboard.type.ProvisionUserStatusReason

internal object ProvisionUserStatusMapper : Function1<ResponseReader, NewUserCanBeInvitedQuery.CanProvisionUser> {
    override fun invoke(reader: ResponseReader): NewUserCanBeInvitedQuery.CanProvisionUser {
        return NewUserCanBeInvitedQuery.CanProvisionUser(
            reader.readString(NewUserCanBeInvitedQuery.CanProvisionUser.RESPONSE_FIELDS[0]) as String, 
            reader.readString(NewUserCanBeInvitedQuery.CanProvisionUser.RESPONSE_FIELDS[1])?.let { 
                // A string that matches no constant's rawValue falls back to UNKNOWN__ instead of
                // failing. Only a null field skips the lookup, and the non-null cast after it then
                // throws.
                rawValue ->
                    ProvisionUserStatusReason.values().firstOrNull { 
                        v ->
                            v.rawValue == rawValue
                    } ?: ProvisionUserStatusReason.UNKNOWN__
            } as ProvisionUserStatusReason, 
            reader.readString(NewUserCanBeInvitedQuery.CanProvisionUser.RESPONSE_FIELDS[2])?.let { 
                // Same lookup for the status field: the first constant whose rawValue equals the
                // string, otherwise ProvisionUserStatus.UNKNOWN__.
                rawValue ->
                    ProvisionUserStatus.values().firstOrNull { 
                        v ->
                            v.rawValue == rawValue
                    } ?: ProvisionUserStatus.UNKNOWN__
            } as ProvisionUserStatus
        )
    }
}
