package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomerImportFailureType

/**
 * Indices 0–3 must match InvalidCustomer.RESPONSE_FIELDS. id, customer and reason are required and throw
 * NullPointerException when absent; invalidContacts may be null.
 */
object CustomerImportFailureMapper :
    (ResponseReader) -> CreateCustomersMutation.InvalidCustomer {
  override operator fun invoke(reader: ResponseReader): CreateCustomersMutation.InvalidCustomer =
      CreateCustomersMutation.InvalidCustomer(
      __typename = reader.readString(CreateCustomersMutation.InvalidCustomer.RESPONSE_FIELDS[0])!!,
      customer = reader.readObject(CreateCustomersMutation.InvalidCustomer.RESPONSE_FIELDS[1], TripleFieldReader)!!,
      // Values this client doesn't know map to UNKNOWN__
      reasonForFailure = reader.readString(CreateCustomersMutation.InvalidCustomer.RESPONSE_FIELDS[2])!!.let { value ->
        CustomerImportFailureType.values().find {
          // Compares against rawValue, not the enum name.
          it.rawValue == value } ?: CustomerImportFailureType.UNKNOWN__
      },
      invalidContacts = reader.readList(CreateCustomersMutation.InvalidCustomer.RESPONSE_FIELDS[3], InvalidContactMapper)?.filterNotNull()
  )
}
