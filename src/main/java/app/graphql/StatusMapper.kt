/*
 * Wraps StatusFragment.Mapper.read as a function value so it fits anywhere a (ResponseReader) ->
 * StatusFragment is expected.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.StatusFragment

object StatusMapper : (ResponseReader) -> StatusFragment {
  override fun invoke(reader: ResponseReader): StatusFragment {
    return StatusFragment.Mapper.read(reader)
  }
}
