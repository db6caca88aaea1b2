package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object HolderMapper : (ResponseReader) -> FetchPhoneNumbersQuery.PhoneNumberEdge {
  override fun invoke(reader: ResponseReader): FetchPhoneNumbersQuery.PhoneNumberEdge {
    val field = FetchPhoneNumbersQuery.PhoneNumberEdge.fields

    val typename = reader.readString(field[0])!!

    // node is required; a null node throws rather than yielding an edge without a contact.
    val node = reader.readObject<FetchPhoneNumbersQuery.ContactNode>(field[1], MessageContentMapper)!!

    return FetchPhoneNumbersQuery.PhoneNumberEdge(
      typename,
      node
    )
  }
}
