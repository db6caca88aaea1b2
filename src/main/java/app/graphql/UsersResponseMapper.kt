package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A missing __typename or a null edge throws NullPointerException. An absent list stays null, not
 * empty.
 */
object UsersResponseMapper : (ResponseReader) -> UsersQuery.Users {
  override operator fun invoke(reader: ResponseReader): UsersQuery.Users = UsersQuery.Users(
      __typename = reader.readString(UsersQuery.Users.FIELDS[0])!!,
      // The list itself may be absent, but none of its edges may be null
      edges = reader.readList(UsersQuery.Users.FIELDS[1], UnionMapper)?.map { it!! }
  )
}
