package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list item must be an object, and UsersInBusinessUserMapper reads its fields.
 */
object MeFieldReader : (ResponseReader.ListItemReader) -> UsersInBusinessQuery.User {
    override fun invoke(reader: ResponseReader.ListItemReader): UsersInBusinessQuery.User =
    reader.readObject(UsersInBusinessUserMapper)
}
