/*
 * Builds a FetchUserDetailsQuery.Node; a null typename at field 0 throws, and the fragment at
 * field 1, read through AddressMapper, may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NodeFragmentMapper : Function1<ResponseReader, FetchUserDetailsQuery.Node> {
  override fun invoke(reader: ResponseReader): FetchUserDetailsQuery.Node = FetchUserDetailsQuery.Node(reader.readString(FetchUserDetailsQuery.Node.RESPONSE_FIELDS[0])!!, reader.readFragment(FetchUserDetailsQuery.Node.RESPONSE_FIELDS[1], AddressMapper) as FetchUserDetailsQuery.AsUser?)
}
