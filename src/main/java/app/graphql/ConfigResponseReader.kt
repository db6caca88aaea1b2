/*
 * Wraps CustomerFragment.Mapper.read as a function object so it can be passed wherever a reader
 * function is expected.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object ConfigResponseReader : Function1<ResponseReader, CustomerFragment> {
  override operator fun invoke(reader: ResponseReader): CustomerFragment =
      CustomerFragment.Mapper.read(reader)
}
