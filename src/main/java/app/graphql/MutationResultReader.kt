/*
 * Reads one list item as an object through NamedItemMapper and returns it as
 * ValidateInviteUserQuery.ValidInvite, which serves as a per-item reader for a list field.
 */
package app.graphql

object MutationResultReader :
    Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, ValidateInviteUserQuery.ValidInvite> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ValidateInviteUserQuery.ValidInvite {
        return reader.readObject<ValidateInviteUserQuery.ValidInvite>(
            NamedItemMapper
        )
    }
}
