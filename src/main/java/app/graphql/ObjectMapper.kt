/*
 * Lets AddressReader be used on list elements: each item is read as a nested object and returned
 * as a BusinessFragment.Address.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.AddressReader
import conversation.BusinessFragment.Address as AddressMapperResult

object ObjectMapper : (ResponseReader.ListItemReader) -> AddressMapperResult {
  override fun invoke(reader: ResponseReader.ListItemReader): AddressMapperResult {
    return reader.readObject(AddressReader)
  }
}
