/*
 * Hands the reader to CustomerFragment.Mapper.read, exposing the customer fragment's parsing as a
 * Function1 mapper object.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object SecondDelegatingMapper : Function1<ResponseReader, CustomerFragment> {
  override fun invoke(reader: ResponseReader): CustomerFragment {
    val field = CustomerFragment.fields

    return CustomerFragment.Mapper.read(reader)
  }
}
