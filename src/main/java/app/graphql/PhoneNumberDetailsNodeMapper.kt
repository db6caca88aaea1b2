/*
 * Builds FetchPhoneNumberDetailsQuery.Node. The __typename is required, while asPhoneNumber is
 * read as a fragment by CustomFieldObjectMapper and stays nullable because it has no `!!`.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PhoneNumberDetailsNodeMapper : Function1<ResponseReader, FetchPhoneNumberDetailsQuery.Node> {
  override fun invoke(reader: ResponseReader): FetchPhoneNumberDetailsQuery.Node =
      FetchPhoneNumberDetailsQuery.Node(
    __typename = reader.readString(FetchPhoneNumberDetailsQuery.Node.FIELDS[0])!!,
    asPhoneNumber = reader.readFragment<FetchPhoneNumberDetailsQuery.AsPhoneNumber>(FetchPhoneNumberDetailsQuery.Node.FIELDS[1], CustomFieldObjectMapper)
  )
}
