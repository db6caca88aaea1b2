package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NamedValueReader : (ResponseReader) -> PhoneNumberNode {
  override fun invoke(reader: ResponseReader): PhoneNumberNode {
    val __typename = reader.readString(PhoneNumberNode.FIELDS[0])!!
    // Left without !!, so a missing fragment gives a null asPhoneNumber.
    val asPhoneNumber = reader.readFragment<AsPhoneNumber>(PhoneNumberNode.FIELDS[1], CustomTypeReader)
    return PhoneNumberNode(__typename, asPhoneNumber)
  }
}
