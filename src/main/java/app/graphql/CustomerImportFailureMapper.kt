package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomerImportFailureType

/**
 * Indices 0–3 must match InvalidCustomer.FIELDS. id, customer and reason are required and throw
 * NullPointerException when absent; invalidContacts may be null.
 */
object CustomerImportFailureMapper :
    (ResponseReader) -> ReportRow.InvalidCustomer {
  override operator fun invoke(reader: ResponseReader): ReportRow.InvalidCustomer =
      ReportRow.InvalidCustomer(
      _id = reader.readString(ReportRow.InvalidCustomer.FIELDS[0])!!,
      customer = reader.readObject(ReportRow.InvalidCustomer.FIELDS[1], CustomerNameMapper)!!,
      // Values this client doesn't know map to UNKNOWN__
      reason = reader.readString(ReportRow.InvalidCustomer.FIELDS[2])!!.let { value ->
        CustomerImportFailureType.values().find {
          // Compares against rawValue, not the enum name.
          it.rawValue == value } ?: CustomerImportFailureType.UNKNOWN__
      },
      invalidContacts = reader.readList(ReportRow.InvalidCustomer.FIELDS[3], InvalidContactMapper)
  )
}
