package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.PhoneNumberFragment

internal object OtherFragmentReaderMapper :
  (ResponseReader) -> PhoneNumberOperation.PhoneNumber {
  /**
   * Being an object that implements the function type, it can be passed wherever a reader lambda
   * is expected.
   */
  override fun invoke(reader: ResponseReader): PhoneNumberOperation.PhoneNumber {
    val typename = reader.readString(PhoneNumberOperation.PhoneNumber.RESPONSE_FIELDS[0])!!
    val fragment: PhoneNumberFragment = reader.readFragment(
      PhoneNumberOperation.PhoneNumber.Fragments.RESPONSE_FIELDS[0],
      PhoneNumberFragmentMapper,
    )!!
    val fragments = PhoneNumberOperation.PhoneNumber.Fragments(fragment)
    return PhoneNumberOperation.PhoneNumber(typename, fragments)
  }
}
