package app.graphql

import conversation.PhoneNumberFragment

internal object OtherFragmentReaderMapper :
  (v8.j_2) -> PhoneNumberOperation.PhoneNumber {
  /**
   * Being an object that implements the function type, it can be passed wherever a reader lambda
   * is expected.
   */
  override fun invoke(reader: v8.j_2): PhoneNumberOperation.PhoneNumber {
    val typename = reader.c(PhoneNumberOperation.PhoneNumber.RESPONSE_FIELDS[0])!!
    val fragment: PhoneNumberFragment = reader.g(
      PhoneNumberOperation.PhoneNumber.Fragments.RESPONSE_FIELDS[0],
      PhoneNumberFragmentMapper,
    )!!
    val fragments = PhoneNumberOperation.PhoneNumber.Fragments(fragment)
    return PhoneNumberOperation.PhoneNumber(typename, fragments)
  }
}
